/*
 * Runs the kiss live wallpaper engine against a bitmap-backed surface so that draws can be read
 * back as pixels. The chosen picture comes from "ownkiss" in "cube2settings", which is written
 * before the engine is made. Hearts are spawned and moved once per frame, and "shake" mode picks a
 * new shape when a strong shake is followed by calm.
 */
package naveen.TouchMeLoveYou;

import static naveen.TouchMeLoveYou.BitmapSurface.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import sprites.Bubble;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KissWallpaperTest {

	public CubeWallpaperService service;
	public CubeWallpaperService.KissEngine engine;
	/**
	 * The 480 by 800 bitmap the surface draws into, matching the size given to onSurfaceChanged.
	 */
	public Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	public Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	public void start(String ownkiss) {
		// AsyncTask work runs inline on the calling thread, so anything the engine loads is ready
		// when start returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		service = Robolectric.buildService(CubeWallpaperService.class).create().get();
		// The accelerometer is added before the engine is made, so the sensor manager can hand it
		// out.
		shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		service.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit().putString("ownkiss", ownkiss).commit();
		engine = (CubeWallpaperService.KissEngine) service.onCreateEngine();
		SurfaceHolder holder = BitmapSurface.holder(screen);
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
	}

	@Test
	public void drawsChosenPictureWithFallingHearts() {
		start("bg35");
		Canvas canvas = new Canvas(screen);
		engine.drawOverlay(canvas);
		// bg35 is expected to show drawable n5 at the screen centre.
		assertEquals(colourOf(R.drawable.n5), screen.getPixel(240, 400));
		// Five overlay draws in all yield one heart, and one more draw moves it down.
		for (int i = 0; i < 4; i++) engine.drawOverlay(canvas);
		assertEquals(1, engine.sprites.size());
		Bubble heart = engine.sprites.get(0);
		float y = heart.y;
		engine.drawOverlay(canvas);
		assertTrue(heart.y > y);
	}

	@Test
	public void eachFrameSpawnsAndMovesTheHeartsOnce() {
		start("bg35");
		Canvas canvas = new Canvas(screen);
		// the two calls redraw makes for one frame
		for (int i = 0; i < 5; i++) {
			engine.drawScene(canvas);
			engine.drawOverlay(canvas);
		}
		// Still one heart after five frames, so calling both halves of a frame does not double the
		// spawning or the movement.
		assertEquals(1, engine.sprites.size());
	}

	@Test
	public void shakeThenCalmPicksAShape() {
		start("shake");
		// A fixed seed and an out-of-range index, so the check can only pass if a new shape was
		// chosen from the same first draw.
		service.random = new Random(7);
		service.bitmapIndex = 99;
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[] {20, 0, 0}).build());
		// 600 ms separate the shake reading, 20 on x, from the calm one, gravity on z.
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[] {0, 0, 9.8f}).build());
		// The first nextInt(6) of seed 7, a value from 0 to 5.
		assertEquals(new Random(7).nextInt(6), service.bitmapIndex);
	}
}
