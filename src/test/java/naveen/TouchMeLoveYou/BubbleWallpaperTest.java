/*
 * Runs the engine of BubbleWallpaperService on a 480 by 800 bitmap surface from BitmapSurface,
 * calling drawScene, drawFrame and onTouchEvent directly. The background comes from the
 * paper_background default preference, which holds either a number string or a file path. Pixel
 * colours are compared with the centre colour of the expected drawable. Touches place the cursor
 * and mark bubbles near the finger as touched.
 */
package naveen.TouchMeLoveYou;

import static naveen.TouchMeLoveYou.BitmapSurface.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import sprites.Bubble;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleWallpaperTest {

	@Test
	public void drawsChosenPictureWithCursorAndTouchScattersBubbles() {
		BubbleWallpaperService service = Robolectric.buildService(BubbleWallpaperService.class).create().get();
		PreferenceManager.getDefaultSharedPreferences(service).edit().putString("paper_background", "26").commit();
		BubbleWallpaperService.BubbleEngine engine = (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
		Bitmap screen = BitmapSurface.onScreen(engine);
		// A move to (100,100) puts the cursor there before the scene is drawn.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));

		engine.drawScene(new Canvas(screen));

		assertEquals(colourOf(R.drawable.back7), screen.getPixel(240, 400));
		// With "26" stored, the backdrop centre matches back7 and the pixel under the finger
		// matches p25.
		assertEquals(colourOf(R.drawable.p25), screen.getPixel(100, 100));

		Bubble near = new Bubble(engine.bubbleBitmap2, 800, 480), far = new Bubble(engine.bubbleBitmap2, 800, 480);
		near.x = near.y = 200;
		// Measured from their x and y, the near bubble is about 42 pixels from the touch at
		// (230,230) and the far one about 523, so one touch tells them apart.
		far.x = far.y = 600;
		engine.bubbles.add(near);
		engine.bubbles.add(far);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 230, 230, 0));
		assertTrue(near.touched);
		assertFalse(far.touched);
	}

	@Test
	public void anUndecodableChosenPictureShowsTheFirstBackground() {
		BubbleWallpaperService service = Robolectric.buildService(BubbleWallpaperService.class).create().get();
		BubbleWallpaperService.BubbleEngine engine = (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
		Bitmap screen = BitmapSurface.onScreen(engine);
		// A path to a file that does not exist cannot be decoded, so the scene falls back to n1.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putString("paper_background", "/sdcard/gone.png").commit();

		engine.drawScene(new Canvas(screen));
		assertEquals(colourOf(R.drawable.n1), screen.getPixel(240, 400));
	}

	@Test
	public void aFrameThatFailsToDrawStillSchedulesTheNext() {
		BubbleWallpaperService service = Robolectric.buildService(BubbleWallpaperService.class).create().get();
		BubbleWallpaperService.BubbleEngine engine = (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
		engine.onCreate(BitmapSurface.holder(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

		// no background is loaded before the surface exists, so drawing this frame throws
		engine.drawFrame();
		// A queued message with what 0 shows that the next frame was posted even though this one
		// failed, so the animation keeps running.
		assertTrue(engine.frameHandler.hasMessages(0));
	}
}
