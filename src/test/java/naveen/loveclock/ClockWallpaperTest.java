/*
 * Tests the frames BubbleEngine draws. One test uses a preset background and face, one uses a
 * picture file as the background, and one checks that a frame which throws still schedules the
 * next. Overriding the AsyncTask executor with Runnable::run makes background loading finish on
 * the calling thread before drawScene. BitmapSurface.onScreen gives a bitmap sized to the engine's
 * screen to draw into.
 */
package naveen.loveclock;

import static naveen.TouchMeLoveYou.BitmapSurface.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import naveen.TouchMeLoveYou.BitmapSurface;
import naveen.TouchMeLoveYou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpaperTest {

	@Test
	public void frameShowsChosenBackgroundAndChosenFace() {
		// AsyncTask work runs inline, so the chosen images are loaded before drawing.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		BubbleWallpaperService service = Robolectric.buildService(BubbleWallpaperService.class).create().get();
		service.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit()
				.putString("set_clock", "clock32").putString("set_background", "bg31").putInt("set_position", 0).commit();
		BubbleWallpaperService.BubbleEngine engine = (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
		Bitmap screen = BitmapSurface.onScreen(engine);

		engine.drawScene(new Canvas(screen));

		// Pixel (240,600) lies below the face, so it shows the background.
		assertEquals(colourOf(R.drawable.back4), screen.getPixel(240, 600));
		int face = colourOf(R.drawable.c2), count = 0;
		// Scans a 72x72 box around (240,160), 5184 pixels. More than 1500 matches means the face
		// fills a large part of it.
		for (int x = 204; x < 276; x++)
			for (int y = 124; y < 196; y++)
				if (screen.getPixel(x, y) == face) count++;
		assertTrue("face pixels " + count, count > 1500);
	}

	@Test
	public void aChosenPictureOfTheScreenSizeStaysOverTheBackground() throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		BubbleWallpaperService service = Robolectric.buildService(BubbleWallpaperService.class).create().get();
		// The picture is 480x800, the same size as the surface used in the last test.
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff1080c0);
		File file = new File(service.getFilesDir(), "chosen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file path stored as "set_background" is loaded as the background picture.
		service.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit().putString("set_background", file.getPath()).commit();
		BubbleWallpaperService.BubbleEngine engine = (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
		Bitmap screen = BitmapSurface.onScreen(engine);

		engine.drawScene(new Canvas(screen));
		// A pixel near the bottom-left corner keeps the picture's colour.
		assertEquals(0xff1080c0, screen.getPixel(10, 790));
	}

	@Test
	public void aFrameThatFailsToDrawStillSchedulesTheNext() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		BubbleWallpaperService service = Robolectric.buildService(BubbleWallpaperService.class).create().get();
		BubbleWallpaperService.BubbleEngine engine = (BubbleWallpaperService.BubbleEngine) service.onCreateEngine();
		// onCreate gets a holder backed by a 480x800 bitmap.
		engine.onCreate(BitmapSurface.holder(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

		// the engine's own surface is not ready here, so drawing this frame throws
		BubbleWallpaperService.BubbleEngine.drawFrame(engine);
		// A pending message with what=0 shows the next frame was queued despite the failure.
		assertTrue(engine.frameHandler.hasMessages(0));
	}
}
