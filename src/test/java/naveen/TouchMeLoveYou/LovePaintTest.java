/*
 * Drives the drawing screen: a brush style and stamp are chosen, one touch goes to the canvas
 * view, and that view is drawn into an offscreen canvas so its onDraw fills paintBitmap, which the
 * test samples pixel by pixel. Saving is checked when it works, leaving one JPEG and opening
 * FrLoadTree, and when the cards folder cannot hold files.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Native graphics mode gives real pixel data, so getPixel comparisons against decoded drawables
 * mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LovePaintTest {

	@Test
	public void chosenBrushIsStampedAndSaveWritesTheJpegThenOpensMyCreations() {
		DrawonPathMainActivity paint = Robolectric.buildActivity(DrawonPathMainActivity.class).setup().get();
		paint.lovepaintstyle(null);
		paint.st5(null);
		// Picking the stamp is expected to hide the text panel.
		assertEquals(View.INVISIBLE, paint.findViewById(R.id.lineartxt).getVisibility());
		View canvasView = ((LinearLayout) paint.findViewById(R.id.yearbg)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (40, 40), with no move or up, is enough to place the stamp.
		canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
		// views are not drawn by themselves here; onDraw fills the saved bitmap
		canvasView.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
		// The stamp's expected look: p5 scaled to 60 by 60 and sampled at its centre (30, 30).
		int p5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(paint.getResources(), R.drawable.p5), 60, 60, true).getPixel(30, 30);
		// A stamp whose top-left corner sits at the touch point puts that centre at 40 + 30 = 70
		// on both axes.
		assertEquals(p5, paint.paintBitmap.getPixel(70, 70));
		// Far from the stamp the bitmap keeps its white background.
		assertEquals(Color.WHITE, paint.paintBitmap.getPixel(200, 200));

		paint.saveit(null);

		File[] saved = StorageFolders.getCardsFolder(paint).listFiles((dir, name) ->
				name.startsWith(paint.getString(R.string.app_filename)) && name.endsWith(".jpg"));
		// Exactly one matching JPEG must have been written.
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
		assertEquals(FrLoadTree.class.getName(), shadowOf(paint).getNextStartedActivity().getComponent().getClassName());
		// After a good save the painter closes itself.
		assertTrue(paint.isFinishing());
	}

	@Test
	public void aFailedSaveSaysSoAndKeepsThePainting() throws Exception {
		DrawonPathMainActivity paint = Robolectric.buildActivity(DrawonPathMainActivity.class).setup().get();
		// a file stands where the pictures folder should be
		File folder = StorageFolders.getCardsFolder(paint);
		folder.delete();
		folder.createNewFile();

		paint.saveit(null);

		assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());
		// A failed save leaves the painter open and starts no other screen.
		assertFalse(paint.isFinishing());
		assertNull(shadowOf(paint).getNextStartedActivity());
	}
}
