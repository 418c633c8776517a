/*
 * Runs a foreground service that keeps a set of overlay image views drifting down the screen.
 * onCreate reads the shape, count, transparency and size settings, decodes the bitmaps, builds one
 * FloatValentineLiveScreenImage per counted item, and then makes the first animateImages call.
 * Each step moves every view and reposts the same runnable through the shared handler, so the loop
 * runs until onDestroy removes the pending callback and detaches the views. onStartCommand builds
 * the ongoing notification and passes it to startForeground.
 */
package naveen.TouchMeLoveYou;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Random;

public class FloatValentineLiveScreenService extends Service {
	// variables
	public String logTag;
	/**
	 * Raw list of FloatValentineLiveScreenImage objects, which is why animateImages and onDestroy
	 * cast its elements. It is filled in onCreate.
	 */
	public ArrayList images;
	/**
	 * Static fields, so they are shared by every instance of this class and overwritten on each
	 * onCreate.
	 */
	public static Bitmap[] heartBitmaps;
	public static Bitmap selectedBitmap;
	public int requestCode = 1;
	public int notificationId = 101;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the service, and
	 * every animation step runs on that looper.
	 */
	public final Handler handler = new Handler();
	/**
	 * This Thread is never started here. It serves only as the Runnable posted to the handler and
	 * as the key that removeCallbacks matches in onDestroy.
	 */
	public Thread animationThread;

	// /////////////////////////////////////////////////////////////////////////////
	// Constructor:
	// /////////////////////////////////////////////////////////////////////////////


	public FloatValentineLiveScreenService() {
		this.logTag = "ValentineLiveScreenService";
		// Wrapping animateImages means each reposted step simply calls the same method again.
		animationThread = new Thread(new Runnable() {
			@Override
			public void run() {
				animateImages();
			}
		});
	}

	// /////////////////////////////////////////////////////////////////////////////
	// "Inherited" methods:
	// /////////////////////////////////////////////////////////////////////////////

	@Override
	public final int onStartCommand(Intent intent, final int flags, final int startId) {
		// Execution continues after stopSelf, so this call still builds the notification and still
		// calls startForeground.
		if (intent != null && intent.getBooleanExtra("request_stop", false)) {
			stopSelf();
		}
		int foregroundId;
		Notification notification;

		// From API 26 a notification needs a channel, so the channel is created before the builder
		// refers to it by id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			foregroundId = 1;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationManager notificationManager = getSystemService(NotificationManager.class);
				NotificationChannel serviceChannel = new NotificationChannel(
						"ForegroundServiceChannel",
						"Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
				notificationManager.createNotificationChannel(serviceChannel);
			}


			Intent notificationIntent = new Intent(FloatValentineLiveScreenService.this, FlotMainActivity1.class);
			notificationIntent.putExtra("stop", "stop");
			// Request code 0 with no flags; tapping the notification opens FlotMainActivity1 with
			// a "stop" extra.
			PendingIntent contentIntent = PendingIntent.getActivity(FloatValentineLiveScreenService.this, 0, notificationIntent, 0);




			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ForegroundServiceChannel");
			builder.setContentTitle("Floating Love Fall");
			builder.setContentText("Love Fall enabled.Click to Disable by Settings");

			builder.setSmallIcon(R.drawable.ma1);
			builder.setContentIntent(contentIntent);
			notification=builder.build();

		}else {
			// On the older path the foreground id is notificationId (101), and its text form is
			// passed as the builder's channel id.
			foregroundId = notificationId;

			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationId + "");
			builder.setSmallIcon(R.drawable.ma1);
			builder.setContentTitle("Floating Love Fall");
			builder.setTicker("Floating Love Falling on yours screen");
			builder.setContentText(" Love Fall enabled.Click to Disable by Settings");

			long now = System.currentTimeMillis();
			builder.setWhen(now);
			Intent notificationIntent = new Intent(getApplicationContext(), FlotMainActivity1.class);
			notificationIntent.putExtra("stop", "stop");
			builder.setContentIntent(PendingIntent.getActivity(FloatValentineLiveScreenService.this,
					requestCode, notificationIntent, 0));
			notification = builder.build();

		}
		// Both ids passed here are nonzero (1 or 101), as startForeground requires.
		startForeground(foregroundId, notification);
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// until something starts it again.
		return Service.START_NOT_STICKY;
	}

	@Override
	public final IBinder onBind(final Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		SharedPreferences prefs = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		prefs.edit();
		// Defaults when nothing is saved: shape "lipsch26", 6 images, transparency 10, size 50.
		String prefename = prefs.getString("cube2_shape", "lipsch26");
		int prefenumber = prefs.getInt("count", 6);
		int prefTrans = prefs.getInt("transparent", 10);
		int prefSize = prefs.getInt("size", 50);

		// Maps "lipsch1" through "lipsch25" to ma1 through ma25. For "lipsch26" or any other name,
		// selectedBitmap keeps whatever value the static field already had.
		if (prefename.equals("lipsch1")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma1);
		} else if (prefename.equals("lipsch2")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma2);
		} else if (prefename.equals("lipsch3")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma3);
		} else if (prefename.equals("lipsch4")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma4);
		} else if (prefename.equals("lipsch5")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma5);
		} else if (prefename.equals("lipsch6")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma6);
		} else if (prefename.equals("lipsch7")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma7);
		} else if (prefename.equals("lipsch8")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma8);
		} else if (prefename.equals("lipsch9")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma9);
		} else if (prefename.equals("lipsch10")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma10);
		} else if (prefename.equals("lipsch11")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma11);
		} else if (prefename.equals("lipsch12")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma12);
		} else if (prefename.equals("lipsch13")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma13);
		} else if (prefename.equals("lipsch14")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma14);
		} else if (prefename.equals("lipsch15")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma15);
		} else if (prefename.equals("lipsch16")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma16);
		} else if (prefename.equals("lipsch17")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma17);
		} else if (prefename.equals("lipsch18")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma18);
		} else if (prefename.equals("lipsch19")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma19);
		} else if (prefename.equals("lipsch20")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma20);
		} else if (prefename.equals("lipsch21")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma21);
		} else if (prefename.equals("lipsch22")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma22);
		} else if (prefename.equals("lipsch23")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma23);
		} else if (prefename.equals("lipsch24")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma24);
		} else if (prefename.equals("lipsch25")) {
			selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ma25);
		}
		this.images = new ArrayList();
		// Twelve fixed bitmaps, ma1 to ma12, indexed by the loop counter on the "lipsch26" path.
		heartBitmaps = new Bitmap[12];
		heartBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ma1);
		heartBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ma2);
		heartBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ma3);
		heartBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.ma4);
		heartBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.ma5);
		heartBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.ma6);
		heartBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.ma7);
		heartBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.ma8);
		heartBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.ma9);
		heartBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.ma10);
		heartBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.drawable.ma11);
		heartBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.drawable.ma12);

		// "lipsch26" cycles through the heart bitmaps, any other shape uses the selected one
		for (int i = 0; i < prefenumber; i++) {
			// Example: with count 6 and "lipsch26", the six views get ma1 to ma6; with "lipsch3",
			// all six share the one ma3 bitmap. In both cases the size setting is doubled, so 50
			// becomes 100.
			if (prefename.equals("lipsch26")) {
				this.images.add(
						new FloatValentineLiveScreenImage(
								this,
								heartBitmaps[i],
								prefTrans,
								2 * prefSize
						)
				);
			} else {
				this.images.add(
						new FloatValentineLiveScreenImage(
								this,
								selectedBitmap,
								prefTrans,
								2 * prefSize
						)
				);
			}

		}

		// This first step runs directly in onCreate. Every later step comes from the handler post
		// at the end of animateImages.
		this.animateImages();

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		Log.i(this.logTag, "Service destroyed");

		if (this.animationThread != null) {
			// Each step runs only when it is posted, so removing the pending post ends the loop.
			this.handler.removeCallbacks(this.animationThread);
			Log.i(this.logTag, "Destroying thread...");
			// The field is cleared before interrupt, so a second onDestroy skips this block.
			Thread tempThread = this.animationThread;
			this.animationThread = null;
			tempThread.interrupt();
		}

		// Detaches each overlay view so none remains on screen after the service ends. Views whose
		// windowManager is null are skipped.
		for (FloatValentineLiveScreenImage image : (ArrayList<FloatValentineLiveScreenImage>) this.images) {
			if (image.windowManager != null) {
				image.windowManager.removeView(image);
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// "Self-defined" methods:
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * This method will animate the images present in the images array list,
	 * making them fall from above the display to the bottom of the screen.
	 */
	public final void animateImages() {
		// With an empty list no view moves, but the repost below still runs, so the loop keeps
		// ticking.
		if (this.images.size() > 0) {
			for (final Object obj : this.images) {
				final FloatValentineLiveScreenImage image = (FloatValentineLiveScreenImage) obj;
				image.setImageBitmap(image.image);
				// frameIndex cycles through 1 to 5: from 5 it becomes 6 and is reset to 1.
				image.frameIndex++;
				if (image.frameIndex > 5) {
					image.frameIndex = 1;
				}

				// Shift the image downwards:
				image.attachedParams.y = image.attachedParams.y + 3;

				// If the image has passed the bottom of the screen, move
				// it back outside the visible area again:
				if (image.getResources().getDisplayMetrics().heightPixels <= image.attachedParams.y) {
					// Once the top edge reaches the screen height, the view is sent back above the
					// visible area.
					DisplayMetrics dm = image.getResources().getDisplayMetrics();
					// Example: with heightPixels 1920 and y at 1919, the step gives 1922, which is
					// ≥ 1920. The new y is nextInt(1920) − 1920, a value from −1920 to −1, so
					// views re-enter at staggered times.
					image.attachedParams.y = new Random().nextInt(dm.heightPixels) - dm.heightPixels;
				}

				// Notify the WindowManager to update the view:
				image.windowManager.updateViewLayout(image,
						image.attachedParams);
			}
		}


		// A 1 ms delay means the looper runs steps about as fast as it can. Each step moves every
		// view 3 pixels.
		handler.postDelayed(animationThread, 1);
	}
}
