/*
 * Runs an animated live wallpaper that draws a scrolling mirrored background, an optional overlay
 * picture, a swinging frame image, an analog clock with a turning needle, and a stream of Bubble
 * sprites that react to touch. Each engine keeps its bitmaps and settings in fields. A Handler
 * message with what 0 runs drawFrame, which adds bubbles, draws the scene and the bubbles on a
 * locked canvas, then schedules the next message fallSpeed milliseconds later. Settings come from
 * the "cube2settings" preferences: onCreate reads them, and onSharedPreferenceChanged updates them
 * and restarts the loop. LoadAssetsTask decodes and scales the clock pieces on a background
 * thread, writing the same fields that drawScene reads each frame.
 */
package naveen.loveclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Date;

import naveen.TouchMeLoveYou.R;
import sprites.Bubble;

public class BubbleWallpaperService extends WallpaperService {
	/**
	 * Set to a fresh Date at each drawScene call. It lives on the service, so every engine this
	 * service creates writes to the same field.
	 */
	public Date currentTime;

	/**
	 * Static setter used by LoadAssetsTask to store the "set_clock" preference. It returns the
	 * value it was given.
	 */
	public static String setClockName(BubbleWallpaperService service,
			String clock) {
		service.clockName = clock;
		return clock;
	}

	public static String getClockName(BubbleWallpaperService mainService) {
		return mainService.clockName;
	}

	/**
	 * 0 until the first drawScene call, which resets swingAngle and scrollOffset and then sets it
	 * to 1. Being a service field, it is shared by all engines, so only the first engine ever
	 * performs that reset.
	 */
	public int initFlag = 0;

	/**
	 * Written by LoadAssetsTask and compared there against "clock31" to "clock310" to pick the
	 * clock face bitmap.
	 */
	public String clockName;

	@Override
	public final void onCreate() {
		super.onCreate();
	}

	@Override
	public final Engine onCreateEngine() {
		System.out.println("Service: onCreateEngine");
		return new BubbleEngine();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Acts as its own gesture listener, so that GestureDetector calls onDown on touch, and as its
	 * own preference listener, so that settings changes reach onSharedPreferenceChanged.
	 */
	public final class BubbleEngine extends Engine implements
			GestureDetector.OnGestureListener,
			SharedPreferences.OnSharedPreferenceChangeListener {
		/**
		 * Reused by drawRotatedBitmap and reset after each use. needleMatrix is handled the same
		 * way for the needle in drawScene.
		 */
		public Matrix rotationMatrix = new Matrix();
		public Matrix needleMatrix = new Matrix();
		public Bitmap mirroredBackground;
		/**
		 * Pixel offset of the seam between the two background copies, kept in 0..bitmapWidth-1 by
		 * drawScene.
		 */
		public int scrollOffset;
		/**
		 * Size of the scaled backgroundBitmap, set by LoadAssetsTask. Both stay 0 until the task
		 * succeeds, which gives drawScene empty rectangles.
		 */
		public int bitmapWidth;
		public int bitmapHeight;
		/**
		 * Canvas size read once in onSurfaceCreated. It is passed to each new Bubble and used as
		 * the overlay height.
		 */
		public int screenWidth;
		public int screenHeight;
		/**
		 * Surface size from onSurfaceChanged. It is 0 before that call, and both loadBackground
		 * and LoadAssetsTask check it or depend on it.
		 */
		public int surfaceWidth;
		public int surfaceHeight;
		/**
		 * Indexed by the "set_position" preference in loadBackground. The array has 39 entries, so
		 * valid positions are 0 to 38. A larger position throws inside the caught block, leaving
		 * no overlay.
		 */
		public int[] backgroundResIds = { R.drawable.back4, R.drawable.back5,
				R.drawable.back6, R.drawable.back7, R.drawable.back8,
				R.drawable.back9, R.drawable.bd3, R.drawable.n6, R.drawable.n12,
				R.drawable.n7, R.drawable.n8, R.drawable.n13, R.drawable.n13,
				R.drawable.n14, R.drawable.n15, R.drawable.n16, R.drawable.n17,
				R.drawable.n18, R.drawable.n19, R.drawable.n20,
				R.drawable.n21, R.drawable.transp, R.drawable.transp,
				R.drawable.transp, R.drawable.transp, R.drawable.transp,
				R.drawable.transp, R.drawable.transp, R.drawable.transp,
				R.drawable.transp, R.drawable.n33, R.drawable.n33,
				R.drawable.n33, R.drawable.n34, R.drawable.n34,
				R.drawable.n34, R.drawable.transp, R.drawable.transp,
				R.drawable.transp };
		public Bitmap backgroundBitmap;
		/**
		 * Picture drawn at (0, 0) over the scrolling layer. loadBackground builds it and recycles
		 * the previous one.
		 */
		public Bitmap overlayBitmap;
		/**
		 * Message what 0 runs drawFrame, which posts the next message itself. The surface and
		 * preference callbacks replace this handler after removing its pending messages.
		 */
		public Handler frameHandler;
		/**
		 * Counts frames and wraps at 10000. It starts at -1, so the first drawFrame sees 0 and
		 * adds a bubble at once.
		 */
		public int frameCount;
		/**
		 * Delay in milliseconds between the end of one frame and the next, from
		 * "leaf_falling_speed".
		 */
		public int fallSpeed;
		public boolean leafDirectionNormal;
		/**
		 * Caps how many bubbles, counted from the start of the list, are moved, drawn and
		 * hit-tested.
		 */
		public int leafCount;
		/**
		 * When false, bubbles still move each frame but are not drawn.
		 */
		public boolean flowerVisible;
		public ArrayList<Bubble> bubbles;
		public Paint paint;
		/**
		 * Last onDown position, -1 before any touch. Bubbles marked touched are given this point
		 * through repel.
		 */
		public float touchX;
		public float touchY;
		public GestureDetector gestureDetector;
		/**
		 * Current tilt of the frame image in degrees, stepped by drawSwingingBitmap.
		 */
		public Float swingAngle = 0.0f;

		/**
		 * Only onDown does any work. This and the other gesture callbacks below ignore the event.
		 */
		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			return false;
		}

		@Override
		public final void onLongPress(MotionEvent e) {
		}

		@Override
		public final boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		@Override
		public final void onShowPress(MotionEvent e) {
		}

		@Override
		public final boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		/**
		 * doInBackground writes its results straight into engine fields, and onPostExecute does
		 * nothing, so the next drawScene picks up whatever has been assigned. The work is split
		 * into separate try blocks, so a failure in one block leaves the fields set by the earlier
		 * blocks in place.
		 */
		public final class LoadAssetsTask extends AsyncTask<String, String, String> {
			@Override
			public final void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			public final String doInBackground(String... args) {
				try {
					SharedPreferences sharedPrefs = outerService()
							.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
					// Positions above 31 use the mov bitmap as the scrolling background, for
					// example 32 and up. Lower positions get a transparent one.
					int pagepos = sharedPrefs.getInt("set_position", 0);
					if (pagepos > 31) {
						backgroundBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.mov);
					} else {
						backgroundBitmap = BitmapFactory.decodeResource(
								outerService().getResources(),
								R.drawable.transp);
					}
					// Transparent placeholders, so each clock field holds a bitmap even if a later
					// step in this block throws.
					rotatingNeedle = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.transp);
					clockCenterBitmap = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.transp);
					hourHand = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.transp);
					minuteHand = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.transp);
					secondHand = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.transp);
					// Stretched to the surface size. If surfaceWidth or surfaceHeight is still 0,
					// createScaledBitmap throws IllegalArgumentException, and the rest of this
					// block, including the mirror and the clock choice, is skipped.
					backgroundBitmap = Bitmap.createScaledBitmap(
							backgroundBitmap, surfaceWidth, surfaceHeight,
							true);
					bitmapWidth = backgroundBitmap.getWidth();
					bitmapHeight = backgroundBitmap.getHeight();
					// Horizontally mirrored copy of the background for seamless scrolling
					Matrix matrix = new Matrix();
					// A scale of -1 on x flips the image left to right. The right edge column of
					// the mirror therefore equals the left edge column of the original, which
					// drawScene relies on at the seam.
					matrix.setScale(-1, 1);
					mirroredBackground = Bitmap.createBitmap(backgroundBitmap,
							0, 0, bitmapWidth, bitmapHeight, matrix, true);
					String clock = sharedPrefs.getString("set_clock",
							"clock31");
					BubbleWallpaperService.setClockName(BubbleWallpaperService.this,
							clock);
					// The three hands use the same bitmaps whatever clock is chosen; only the face
					// varies.
					minuteHand = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.mmm1);
					hourHand = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.hhh1);
					secondHand = BitmapFactory.decodeResource(
							outerService().getResources(), R.drawable.sss1);
					// Maps "clock31" to "clock310" onto their face bitmaps. Any other name falls
					// back to the same face as "clock31".
					if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock31")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c1a);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock32")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c2);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock33")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c3);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock34")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c4);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock35")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c5);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock36")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c6a);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock37")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c7);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock38")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c8);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock39")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c9);
					} else if (BubbleWallpaperService.getClockName(BubbleWallpaperService.this)
							.equals("clock310")) {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c10);
					} else {
						clockCenterBitmap = BitmapFactory.decodeResource(
								outerService().getResources(), R.drawable.c1a);
					}
				} catch (Exception e) {
				}
				try {
					BitmapFactory.decodeResource(getResources(), R.drawable.transp);
					Bitmap bmFlower = BitmapFactory.decodeResource(getResources(),
							R.drawable.skin1b);
					// The frame image drawn by drawSwingingBitmap comes from here.
					BubbleEngine.setFrameBitmap(BubbleEngine.this, bmFlower);
				} catch (Exception e) {
				}
				// OutOfMemoryError is also caught, so if this decode fails, rotatingNeedle keeps
				// the transparent placeholder from the first block.
				try {
					BitmapFactory.decodeResource(getResources(), R.drawable.transp);
					rotatingNeedle = BitmapFactory.decodeResource(getResources(), R.drawable.ray1);
				} catch (Exception e) {
				} catch (OutOfMemoryError e) {
				}

				// "Medium" scales by 3/4, "Big" by 9/10, and any other value by 2/3. The pieces
				// were decoded afresh above, so repeated runs do not shrink them further. The
				// needle is sized from the already scaled face, not from its own size. For
				// example, a 200 px Medium face becomes 150, and the needle becomes 150*3/4 = 112.
				try {
					if (BubbleEngine.getClockSize(BubbleEngine.this).equals("Medium")) {
						clockCenterBitmap = Bitmap.createScaledBitmap(clockCenterBitmap,
								clockCenterBitmap.getWidth() * 3 / 4,
								clockCenterBitmap.getHeight() * 3 / 4, true);
						rotatingNeedle = Bitmap.createScaledBitmap(rotatingNeedle,
								clockCenterBitmap.getWidth() * 3 / 4,
								clockCenterBitmap.getHeight() * 3 / 4, true);
						minuteHand = Bitmap.createScaledBitmap(minuteHand,
								minuteHand.getWidth() * 3 / 4,
								minuteHand.getHeight() * 3 / 4, true);
						hourHand = Bitmap.createScaledBitmap(hourHand,
								hourHand.getWidth() * 3 / 4,
								hourHand.getHeight() * 3 / 4, true);
						secondHand = Bitmap.createScaledBitmap(secondHand,
								secondHand.getWidth() * 3 / 4,
								secondHand.getHeight() * 3 / 4, true);
					} else if (BubbleEngine.getClockSize(BubbleEngine.this).equals("Big")) {
						clockCenterBitmap = Bitmap.createScaledBitmap(clockCenterBitmap,
								clockCenterBitmap.getWidth() * 9 / 10,
								clockCenterBitmap.getHeight() * 9 / 10, true);
						rotatingNeedle = Bitmap.createScaledBitmap(rotatingNeedle,
								clockCenterBitmap.getWidth() * 9 / 10,
								clockCenterBitmap.getHeight() * 9 / 10, true);
						minuteHand = Bitmap.createScaledBitmap(minuteHand,
								minuteHand.getWidth() * 9 / 10,
								minuteHand.getHeight() * 9 / 10, true);
						hourHand = Bitmap.createScaledBitmap(hourHand,
								hourHand.getWidth() * 9 / 10,
								hourHand.getHeight() * 9 / 10, true);
						secondHand = Bitmap.createScaledBitmap(secondHand,
								secondHand.getWidth() * 9 / 10,
								secondHand.getHeight() * 9 / 10, true);
					} else {
						clockCenterBitmap = Bitmap.createScaledBitmap(clockCenterBitmap,
								clockCenterBitmap.getWidth() * 2 / 3,
								clockCenterBitmap.getHeight() * 2 / 3, true);
						rotatingNeedle = Bitmap.createScaledBitmap(rotatingNeedle,
								clockCenterBitmap.getWidth() * 2 / 3,
								clockCenterBitmap.getHeight() * 2 / 3, true);
						minuteHand = Bitmap.createScaledBitmap(minuteHand,
								minuteHand.getWidth() * 2 / 3,
								minuteHand.getHeight() * 2 / 3, true);
						hourHand = Bitmap.createScaledBitmap(hourHand,
								hourHand.getWidth() * 2 / 3,
								hourHand.getHeight() * 2 / 3, true);
						secondHand = Bitmap.createScaledBitmap(secondHand,
								secondHand.getWidth() * 2 / 3,
								secondHand.getHeight() * 2 / 3, true);
					}
				} catch (Exception e) {
				}
				return null;

			}

			@Override
			public final void onPostExecute(String result) {

			}

			@Override
			public final void onProgressUpdate(String... text) {
				Log.d("ANDRO_ASYNC", text[0]);
			}
		}

		public final void startAssetLoad() {
			// Each call starts a new task. The string argument is not read by doInBackground.
			new LoadAssetsTask().execute(" ");
		}

		/**
		 * drawFrame picks one of these three for each new bubble, based on the current list size.
		 */
		public Bitmap bubbleBitmapOne;
		public Bitmap bubbleBitmapTwo;
		public Bitmap bubbleBitmapThree;
		/**
		 * clockPositionName places the clock in drawScene. clocksizename is read by LoadAssetsTask
		 * through getClockSize.
		 */
		public String clockPositionName;
		public String clocksizename;

		/**
		 * The source depends on the length of the "set_background" key. Under 8 characters, such
		 * as the default "bg32", it decodes backgroundResIds at "set_position", which defaults to
		 * 8. Over 8 characters, it decodes the key as a file path. At exactly 8 characters, b
		 * stays null, the scaling below throws and is caught, and no overlay is set.
		 */
		public final void loadBackground() {
			boolean freemode = false;
			if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
				System.out.println("Bitmap will be recycled!");
				overlayBitmap.recycle();
				overlayBitmap = null;
			}
			SharedPreferences sharedPrefs = BubbleWallpaperService.this.getSharedPreferences(
					"cube2settings", Context.MODE_PRIVATE);

			String paperkey = sharedPrefs.getString("set_background", "bg32");
			int pos = sharedPrefs.getInt("set_position", 8);
			Bitmap b = null;
			try {
				if (paperkey.length() < 8) {
					freemode = false;
					b = BitmapFactory.decodeResource(
							getResources(), backgroundResIds[pos]);
				}
			} catch (Exception e) {
			}

			// Longer keys are file paths chosen by the user
			if (paperkey.length() > 8) {
				freemode = true;
				b = BitmapFactory.decodeFile(paperkey);
			}
			try {
				if (freemode) {
					// First stretched to the screen height at its own width, then, once the
					// surface size is known, to exactly the surface size. Multiplying by 4/4
					// leaves the size unchanged. While surfaceWidth or surfaceHeight is 0, only
					// the height scaling happens.
					overlayBitmap = Bitmap.createScaledBitmap(b, b.getWidth(),
							screenHeight, true);
					if (surfaceWidth > 0 & surfaceHeight > 0) {
						int scaledWidth, scaledHeight;
						scaledWidth = surfaceWidth * 4 / 4;
						scaledHeight = surfaceHeight * 4 / 4;
						overlayBitmap = Bitmap.createScaledBitmap(
								overlayBitmap, scaledWidth, scaledHeight, true);
					}
					// Scaling to the same size returns b itself, which must stay.
					if (overlayBitmap != b)
						b.recycle();
					freemode = false;
				} else {
					// Same two-step scaling as the file branch, applied to the resource bitmap.
					overlayBitmap = Bitmap.createScaledBitmap(b, b.getWidth(),
							screenHeight, true);
					if (surfaceWidth > 0 & surfaceHeight > 0) {
						int scaledWidth, scaledHeight;
						scaledWidth = surfaceWidth * 4 / 4;
						scaledHeight = surfaceHeight * 4 / 4;
						overlayBitmap = Bitmap.createScaledBitmap(
								overlayBitmap, scaledWidth, scaledHeight, true);
					}
					// Scaling to the same size returns b itself, which must stay.
					if (overlayBitmap != b)
						b.recycle();
				}
			} catch (Exception e) {
			}
		}

		/**
		 * Swapped each time scrollOffset wraps, so that the original and the mirrored copy take
		 * turns leading the scroll.
		 */
		public boolean scrollToggle = true;

		/**
		 * Draws, in order: the two background copies, the overlay, the swinging frame, the needle,
		 * the face and the three hands. Later layers cover earlier ones.
		 */
		public final void drawScene(Canvas canvas) {

			if (initFlag == 0) {
				swingAngle = 0.0f;
				scrollOffset = 0;
				initFlag = 1;
			}
			// With bitmapWidth 1080 and scrollOffset 100: srcLeft (0..980) lands at 100..1080, and
			// srcRight (980..1080) lands at 0..100. One copy slides right by a pixel per frame
			// while the other fills the gap with its right-hand strip.
			Rect srcLeft = new Rect(0, 0, bitmapWidth - scrollOffset,
					bitmapHeight);
			Rect destLeft = new Rect(scrollOffset, 0, bitmapWidth, bitmapHeight);
			Rect srcRight = new Rect(bitmapWidth - scrollOffset, 0, bitmapWidth,
					bitmapHeight);
			Rect destRight = new Rect(0, 0, scrollOffset, bitmapHeight);
			try {
				if (!scrollToggle) {

					if (backgroundBitmap != null) {
						canvas.drawBitmap(backgroundBitmap, srcLeft, destLeft, null);
					}
					if (mirroredBackground != null) {
						canvas.drawBitmap(mirroredBackground, srcRight, destRight,
								null);
					}
				} else {
					if (backgroundBitmap != null) {
						canvas.drawBitmap(backgroundBitmap, srcRight, destRight,
								null);
					}
					if (mirroredBackground != null) {
						canvas.drawBitmap(mirroredBackground, srcLeft, destLeft,
								null);
					}
				}
			} catch (Exception e) {
			}
			// At a full width the offset restarts and the toggle swaps the roles of the two
			// copies. When bitmapWidth is 0, this happens every frame.
			scrollOffset++;
			if (scrollOffset >= bitmapWidth) {
				scrollOffset = 0;
				scrollToggle = !scrollToggle;
			}

			try {
				if (overlayBitmap != null) {
					canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, paint);
				}
			} catch (Exception e) {
			}

			// CLOCK
			currentTime = new Date();
			// Date getters give local time, with hours 0 to 23.
			float hours = currentTime.getHours();
			int minutes = currentTime.getMinutes();
			int seconds = currentTime.getSeconds();

			// Also the needle angle in degrees, so the needle makes one turn every 360 frames.
			tickCount++;

			// The three "Top" names put the clock at one fifth of the height. Any other name
			// centres it horizontally at two fifths. On a 1920 px tall surface this gives y = 384
			// or y = 768.
			if (clockPositionName.equals("Top Center")) {
				clockX = surfaceWidth * 1 / 2;
				clockY = surfaceHeight * 1;
			} else if (clockPositionName.equals("Top Left")) {
				clockX = surfaceWidth * 1 / 4;
				clockY = surfaceHeight * 1;
			} else if (clockPositionName.equals("Top Right")) {
				clockX = surfaceWidth * 3 / 4;
				clockY = surfaceHeight * 1;
			} else {
				clockX = surfaceWidth * 1 / 2;
				clockY = surfaceHeight * 2;

			}

			clockY = clockY / 5;
			try {
				// The frame hangs from its top centre at the clock centre, so it swings around
				// that point.
				drawSwingingBitmap(frameBitmap, canvas, clockX, clockY, paint);
			} catch (Exception e) {
			}

			// Needle turns by one degree per frame around the clock centre
			Bitmap needle = rotatingNeedle;
			needleMatrix.postTranslate(-needle.getWidth() / 2,
					-needle.getHeight() / 2);
			needleMatrix.postRotate(tickCount);
			needleMatrix.postTranslate(clockX, clockY);
			canvas.drawBitmap(needle, needleMatrix, paint);
			// postTranslate and postRotate add onto whatever the matrix already holds, so without
			// a reset the transforms would build up from frame to frame.
			needleMatrix.reset();

			// The face is centred on (clockX, clockY), and the hands are drawn over it about the
			// same point.
			canvas.drawBitmap(clockCenterBitmap, clockX - clockCenterBitmap.getWidth()/2,
					clockY - clockCenterBitmap.getHeight()/2, paint);
			// 30 degrees per hour, plus half a degree per minute using integer division, so the
			// hand steps once every 2 minutes. At 3:45, 45/2 = 22 and 22 + 90 = 112. At 15:45 the
			// angle is 472, which points the same way.
			drawRotatedBitmap(hourHand, canvas, clockX, clockY, (int)(minutes / 2 + 30 * hours));
			// 6 degrees per minute or second. An angle of 0 shows the hand bitmap as it is.
			drawRotatedBitmap(minuteHand, canvas, clockX, clockY, (int)(6 * minutes));
			drawRotatedBitmap(secondHand, canvas, clockX, clockY, (int)(6 * seconds));
		}

		/**
		 * Clock centre in surface pixels, recomputed by every drawScene call.
		 */
		public int clockX, clockY;

		public int tickCount;
		public Bitmap rotatingNeedle;

		/**
		 * With frameCount starting at -1, bubbles are added at frames 0, 5, 10 and so on, until
		 * the list holds 101. The type is chosen by list size: multiples of 3 get One, other even
		 * sizes get Two, and the rest get Three. Sizes 0 to 5 therefore give One, Three, Two, One,
		 * Two, Three.
		 */
		public static void drawFrame(BubbleEngine engine) {
			engine.frameCount++;
			if (engine.frameCount >= 10000) {
				engine.frameCount = 0;
			}
			if (engine.frameCount % 5 != 0 || engine.bubbles.size() >= 101) {
				// leaf throwing speed
			} else {
				Bubble mBubble;
				if (engine.bubbles.size() % 3 == 0) {
					mBubble = new Bubble(engine.bubbleBitmapOne, engine.screenHeight,
							engine.screenWidth);
				} else if (engine.bubbles.size() % 2 == 0) {
					mBubble = new Bubble(engine.bubbleBitmapTwo, engine.screenHeight,
							engine.screenWidth);
				} else {
					mBubble = new Bubble(engine.bubbleBitmapThree, engine.screenHeight,
							engine.screenWidth);
				}
				engine.bubbles.add(mBubble);
			}
			Canvas canvas = null;
			SurfaceHolder surfaceHolder = engine.getSurfaceHolder();
			try {
				Bubble bubble;
				// lockCanvas and unlockCanvasAndPost must stay paired. If anything between them
				// throws, the finally below still posts the canvas, and the next frame is
				// scheduled after it.
				canvas = surfaceHolder.lockCanvas();
				engine.drawScene(canvas);
				// Only the first min(leafCount, size) bubbles are moved and drawn. With leafCount
				// 50 and 101 bubbles, the other 51 stay hidden and still.
				if (engine.bubbles != null) {
					int index = 0;
					int count = engine.leafCount;
					if (count > engine.bubbles.size()) {
						count = engine.bubbles.size();
					}
					while (index < count) {
						bubble = engine.bubbles.get(index);
						// A touched bubble gets the last touch point through repel instead of its
						// normal drift in the configured direction.
						if (bubble.touched) {
							bubble.repel(engine.touchX, engine.touchY);
						} else {
							bubble.drift(engine.leafDirectionNormal);
						}
						if (engine.flowerVisible) {
							canvas.drawBitmap(bubble.bitmap, bubble.x, bubble.y,
									Bubble.paint);
						}
						index++;
					}
				}
			} catch (Exception e4) {
				System.out.println("intrerval = " + e4 + ", amount = ");
				Log.e("TAG", "mee  " + e4);
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			// The next frame is queued even after a failed frame, so the loop keeps running. The
			// interval is the drawing time plus fallSpeed, for example 20 ms with the default.
			engine.frameHandler.sendEmptyMessageDelayed(0,
					engine.fallSpeed);
		}

		public String frameBackgroundKey;

		/**
		 * Reloads the three bubble bitmaps. When clockImagePath is longer than 2 characters,
		 * bubbleBitmapOne is that file at half size, for example 400x300 becoming 200x150.
		 * Otherwise, including the defaults "3" and "0", or when decoding fails and the catch
		 * runs, it is a same-size copy of the transparent bitmap.
		 */
		public final void loadClockBitmaps() {
			bubbleBitmapOne = BitmapFactory.decodeResource(getResources(),
					R.drawable.f4);
			bubbleBitmapTwo = BitmapFactory.decodeResource(getResources(),
					R.drawable.f50);
			bubbleBitmapThree = BitmapFactory.decodeResource(getResources(),
					R.drawable.transp);
			Bitmap b = BitmapFactory.decodeResource(getResources(),
					R.drawable.transp);
			boolean freemode = false;

			try {
				Bitmap scaled = null;
				if (clockImagePath.length() > 2) {
					freemode = true;
					Bitmap fileBitmap = BitmapFactory.decodeFile(clockImagePath);
					scaled = Bitmap.createScaledBitmap(fileBitmap, fileBitmap.getWidth() / 2,
							fileBitmap.getHeight() / 2, true);

				} else {
					freemode = false;
				}

				if (freemode) {

					bubbleBitmapOne = scaled;

				} else {
					bubbleBitmapOne = Bitmap.createScaledBitmap(b, b.getWidth(),
							b.getHeight(), true);
				}

			} catch (Exception e) {
				bubbleBitmapOne = Bitmap.createScaledBitmap(b, b.getWidth(),
						b.getHeight(), true);

			}
		}

		/**
		 * Value of the "cpath" preference, used by loadClockBitmaps.
		 */
		public String clockImagePath;
		public String paperBackgroundKey;
		public Bitmap frameBitmap, secondHand, minuteHand, hourHand,
				clockCenterBitmap;

		@Override
		public final void onCreate(SurfaceHolder surfaceHolder) {
			// Reads every setting once, registers for later changes, and starts the first asset
			// load before any surface exists.
			super.onCreate(surfaceHolder);
			System.out.println("Engine: onCreate");

			this.bubbles = new ArrayList<Bubble>();

			bubbleBitmapThree = BitmapFactory.decodeResource(getResources(),
					R.drawable.f4);
			bubbleBitmapTwo = BitmapFactory.decodeResource(getResources(),
					R.drawable.f50);
			bubbleBitmapOne = BitmapFactory.decodeResource(getResources(),
					R.drawable.ps5);

			this.paint = new Paint();
			this.paint.setAntiAlias(true);
			this.frameCount = -1;
			this.gestureDetector = new GestureDetector(this);
			this.touchX = -1.0f;
			this.touchY = -1.0f;
			SharedPreferences sharedPrefs = BubbleWallpaperService.this.getSharedPreferences(
					"cube2settings", Context.MODE_PRIVATE);
			// Registers the listener so it receives changes
			sharedPrefs.registerOnSharedPreferenceChangeListener(this);
			String defSpeed = sharedPrefs.getString("leaf_falling_speed", "20");
			String defLeaves = sharedPrefs.getString("leaf_number", "50");
			clocksizename = sharedPrefs.getString("clock_size", "Medium");
			clockPositionName = sharedPrefs.getString("clock_Position", "Top Center");
			// The settings are stored as strings. The defaults give a 20 ms frame delay and 50
			// drawn bubbles.
			this.fallSpeed = Integer.parseInt(defSpeed);
			this.leafCount = Integer.parseInt(defLeaves);
			paperBackgroundKey = sharedPrefs.getString("paper_background", "0");
			frameBackgroundKey = sharedPrefs.getString("flowerbg", "3");
			String leafDirection = sharedPrefs.getString("leaf_moving_direction", "0");
			clockImagePath = sharedPrefs.getString("cpath", "3");

			// "0" sets the normal drift direction. Any other value clears it.
			if (leafDirection.equals("0")) {
				this.leafDirectionNormal = true;
			} else {
				this.leafDirectionNormal = false;
			}

			String showcloud = sharedPrefs.getString("flower", "0");
			if (showcloud.equals("0")) {
				this.flowerVisible = true;
			} else {
				this.flowerVisible = false;
			}

			// Without this, onTouchEvent and so onDown would not be called.
			setTouchEventsEnabled(true);

			startAssetLoad();

			// Transparent bitmaps so the frame and background fields hold a bitmap for the first
			// frames.
			frameBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.transp);
			backgroundBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.transp);
			BitmapFactory.decodeResource(getResources(), R.drawable.ps1);

		}

		@Override
		public final void onDestroy() {
			System.out.println("Engine: onDestroy");
			// Removing pending messages stops the drawFrame chain on this handler before the
			// engine goes away.
			this.frameHandler.removeMessages(0);
			// Unregisters the listener
			this.outerService().getSharedPreferences("cube2settings",
					Context.MODE_PRIVATE)
					.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}

		@Override
		public final void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Only logs the offsets. The background scrolls on its own per-frame counter, not with
			// home-screen pages.
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			System.out
					.println("xPixelOffset: " + xPixelOffset + ", yPixelOffset: "
							+ yPixelOffset);
		}

		@Override
		public final boolean onDown(MotionEvent e) {
			// Marks untouched bubbles whose centre is within 80 px of the touch on both axes. A
			// bubble at (100, 200) with a 40x40 bitmap has its centre at (120, 220), so a touch at
			// (180, 260) (dx 60, dy 40) marks it. A touch exactly on the centre x is not counted.
			// Returning true lets GestureDetector keep following the gesture.
			this.touchX = e.getX();
			this.touchY = e.getY();
			int index = 0;
			int count = this.leafCount;
			if (count > this.bubbles.size()) {
				count = this.bubbles.size();
			}
			while (index < count) {
				Bubble mBubble = this.bubbles.get(index);
				float left = mBubble.x;
				float centerX = mBubble.bitmap.getWidth() / 2.0f + left;
				float top = mBubble.y;
				float centerY = mBubble.bitmap.getHeight() / 2.0f + top;
				if (!mBubble.touched
						&& Math.abs(centerX - this.touchX) <= 80.0f
						&& Math.abs(centerY - this.touchY) <= 80.0f
						&& centerX != this.touchX) {
					mBubble.touched = true;
				}
				index++;
			}
			return true;
		}

		@Override
		public final void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// Records the new size, rescales the overlay to it (skipped by the catch when there is
			// none), reloads the bitmaps, clears the bubbles and restarts the frame loop.
			super.onSurfaceChanged(holder, format, width, height);
			this.surfaceWidth = width;
			this.surfaceHeight = height;
			try {
				overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, width * 4
						/ 4, height * 4 / 4, true);
			} catch (Exception e) {
			}
			try {
				SharedPreferences sharedPrefs = BubbleWallpaperService.this
						.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);

				frameBackgroundKey = sharedPrefs.getString("flowerbg", "3");
				clockImagePath = sharedPrefs.getString("cpath", "0");
				loadClockBitmaps();
				startAssetLoad();
				// The pending frame on the old handler is removed before the handler is replaced.
				// Otherwise the old handler would keep its own chain going alongside the new one.
				frameHandler.removeMessages(0);
				bubbles.clear();
				// Unlike the other replacement handlers, this one catches exceptions from
				// drawFrame, so an exception there does not leave the handler.
				frameHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 0:
							try {
								drawFrame(BubbleEngine.this);
							} catch (Exception e) {
							}

							break;
						}
					}
				};
				frameHandler.sendEmptyMessage(0);
			} catch (Exception e) {
			}

		}

		@Override
		public final void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			System.out.println("Engine: onSurfaceCreate");
			try {
				// The canvas is locked only to learn the screen size, which loadBackground and the
				// bubbles need. It is posted again further down.
				Canvas canvas = holder.lockCanvas();
				this.screenHeight = canvas.getHeight();
				this.screenWidth = canvas.getWidth();
				System.out.println("Width = " + this.screenWidth + ", Height = "
						+ this.screenHeight);
				loadBackground();
				frameBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.transp);
				backgroundBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.transp);
				BitmapFactory.decodeResource(getResources(), R.drawable.ps1);
				bubbleBitmapThree = BitmapFactory.decodeResource(getResources(),
						R.drawable.ps5);
				bubbleBitmapTwo = BitmapFactory.decodeResource(getResources(),
						R.drawable.f4);
				bubbleBitmapOne = BitmapFactory.decodeResource(getResources(),
						R.drawable.f50);
				startAssetLoad();
				try {

					loadClockBitmaps();
					frameHandler.removeMessages(0);
					bubbles.clear();
					frameHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							switch (msg.what) {
							case 0:
								drawFrame(BubbleEngine.this);
								break;

							}
						}
					};
					frameHandler.sendEmptyMessage(0);
				} catch (Exception e) {
				}
				holder.unlockCanvasAndPost(canvas);
				this.frameHandler.sendEmptyMessage(0);
			} catch (Exception e2) {

			}
		}

		@Override
		public final void onSurfaceDestroyed(SurfaceHolder holder) {
			System.out.println("Engine: onSurfaceDestroyed");
			this.frameHandler.removeMessages(0);
			if (this.overlayBitmap != null) {
				this.overlayBitmap.recycle();
				this.overlayBitmap = null;
			}
			if (this.bubbleBitmapOne != null) {
				this.bubbleBitmapOne.recycle();
				this.bubbleBitmapOne = null;
			}
			if (this.bubbleBitmapTwo != null) {
				this.bubbleBitmapTwo.recycle();
				this.bubbleBitmapTwo = null;
			}
			if (this.bubbleBitmapThree != null) {
				this.bubbleBitmapThree.recycle();
				this.bubbleBitmapThree = null;

			}
			if (this.backgroundBitmap != null) {
				this.backgroundBitmap.recycle();
				this.backgroundBitmap = null;
			}
			if (this.mirroredBackground != null) {
				this.mirroredBackground.recycle();
				this.mirroredBackground = null;
			}
			if (clockCenterBitmap != null) {
				clockCenterBitmap.recycle();
				clockCenterBitmap = null;
			}
			if (rotatingNeedle != null) {
				rotatingNeedle.recycle();
				rotatingNeedle = null;
			}

			super.onSurfaceDestroyed(holder);
		}

		@Override
		public final void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			// Passes each event to GestureDetector, which calls onDown on this engine.
			this.gestureDetector.onTouchEvent(event);
		}

		@Override
		public final void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			// Receives updates to any changes made by the user, used to change
			// settings of the wallpaper
			if (key.equals("leaf_falling_speed")) {
				this.fallSpeed = Integer.parseInt(prefs.getString(key, "20"));
			} else if (key.equals("leaf_number")) {
				this.leafCount = Integer.parseInt(prefs.getString(key, "50"));
			} else if (key.equals("leaf_moving_direction")) {

				String leafDirection = prefs.getString(key, "0");

				if (leafDirection.equals("0")) {
					this.leafDirectionNormal = true;
				} else {
					this.leafDirectionNormal = false;
				}
			} else if (key.equals("sound")) {
			} else if (key.equals("flower")) {
				String showcloud = prefs.getString(key, "0");
				if (showcloud.equals("0")) {
					this.flowerVisible = true;
				} else {
					this.flowerVisible = false;
				}
			} else if (key.equals("clock_size")) {
				clocksizename = "" + prefs.getString(key, "Medium");
				startAssetLoad();
			} else if (key.equals("clock_Position")) {
				clockPositionName = "" + prefs.getString(key, "Top Center");
				startAssetLoad();
			} else if (key.equals("flowerrays") || key.equals("flowerbell")) {
				startAssetLoad();
			} else if (key.equals("set_position")) {

				// loadBackground reads "set_position" from the preferences itself, so it sees the
				// new value.
				int pagepos = prefs.getInt(key, 0);
				paperBackgroundKey = "" + pagepos;
				loadBackground();
			} else if (key.equals("cpath")) {

				clockImagePath = prefs.getString(key, "3");

			} else if (key.equals("new")) {
			}
			startAssetLoad();
			// Reload the bubble bitmaps and restart the frame loop
			try {

				frameBackgroundKey = prefs.getString("flowerbg", "3");
				clockImagePath = prefs.getString("cpath", "0");
				loadClockBitmaps();
				frameHandler.removeMessages(0);
				bubbles.clear();
				frameHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 0:
							drawFrame(BubbleEngine.this);
							break;

						}
					}
				};
				frameHandler.sendEmptyMessage(0);
			} catch (Exception e) {
			}
		}

		/**
		 * Post-calls move the bitmap centre to the origin, rotate it by angle degrees, which turns
		 * clockwise on screen because y points down, and then move it to the centre point. Integer
		 * halving drops half a pixel for odd sizes. The reset clears the shared matrix for the
		 * next call.
		 */
		public final void drawRotatedBitmap(Bitmap bitmap, Canvas canvas, float centerX,
				float centerY, int angle) {
			// Rotate the bitmap about its centre and move it to (centerX, centerY)
			rotationMatrix.postTranslate(-bitmap.getWidth() / 2,
					-bitmap.getHeight() / 2);
			rotationMatrix.postRotate(angle);
			rotationMatrix.postTranslate(centerX, centerY);

			// Draw the rotated bitmap onto the canvas
			canvas.drawBitmap(bitmap, rotationMatrix, paint);
			rotationMatrix.reset();
		}

		/**
		 * The swing range is plus or minus 10 degrees in steps of 1. This first handler drives
		 * frames until a surface callback replaces it. paperBackgroundKey is overwritten in
		 * onCreate.
		 */
		public BubbleEngine() {
			this.swingAngle = 0.0f;
			this.swingStep = 1;
			this.swingLimit = 10;
			this.scrollToggle = true;
			this.screenWidth = 0;
			this.screenHeight = 0;
			this.clockX = 0;
			this.clockY = 0;
			this.paperBackgroundKey = "9";
			this.frameHandler = new Handler() {
				@Override
				public final void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {

					case 0:
						drawFrame(BubbleEngine.this);
						break;
					}

				}
			};
		}

		/**
		 * Static setter used by LoadAssetsTask to store the frame image. It returns the bitmap it
		 * was given.
		 */
		public static Bitmap setFrameBitmap(BubbleEngine engine, Bitmap bitmap) {
			engine.frameBitmap = bitmap;
			return bitmap;
		}

		/**
		 * Static getter used by LoadAssetsTask to choose the clock scale.
		 */
		public static String getClockSize(BubbleEngine engine) {
			return engine.clocksizename;
		}

		public int swingStep;
		public int swingLimit;

		public final void drawSwingingBitmap(Bitmap bitmap, Canvas canvas, int x,
				int y, Paint paint2) {

			try {
				// Swing back and forth between -swingLimit and swingLimit degrees
				int speed = 1;
				if (swingAngle >= swingLimit) {
					swingStep = -speed;
				} else if (swingAngle <= -swingLimit) {
					swingStep = speed;
				}
				swingAngle = swingAngle + swingStep / speed;

				Matrix rotationMatrix = new Matrix();

				float pivotx = bitmap.getWidth() / 2;
				// Shifting only by half the width on x puts the pivot at the top centre, so the
				// image swings from its top edge and then hangs at (x, y).
				rotationMatrix.postTranslate(-bitmap.getWidth() / 2, 0);
				rotationMatrix.postRotate(swingAngle);
				rotationMatrix.postTranslate(x, y);

				canvas.drawBitmap(bitmap, rotationMatrix, paint2);

			} catch (Exception e) {
			}
		}

		/**
		 * Gives LoadAssetsTask access to the enclosing service for preferences and resources.
		 */
		final BubbleWallpaperService outerService() {
			return BubbleWallpaperService.this;
		}
	}
}
