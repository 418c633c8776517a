/*
 * Drives the colouring screens: the home grid, the level picker ClrngBlrLoadIMain, and ClrngMain,
 * where a tap fills the region under the finger on currentBitmap. Tests open a level through
 * stateId, or a saved file through state, then tap the canvas view, press palette buttons, and
 * read pixels, toasts, dialogs and started intents. Saving writes ga<level>.jpg into the cards
 * folder, and the level picker reads that same folder to offer continuing a level. AsyncTasks run
 * inline, and the main looper is idled after opening and after each tap, so work is finished
 * before the assertions.
 */
package naveen.TouchMeLoveYou;

import static gesture.GestureDetectorsTest.event;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringPagesTest {

	@Before
	public void runTasksInline() {
		// Running every AsyncTask on the calling thread makes loading and saving finish inside the
		// call that starts them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private ClrngMain openLevel(int level) {
		Intent intent = new Intent().putExtra("stateId", level);
		ClrngMain activity = Robolectric.buildActivity(ClrngMain.class, intent).setup()
				.windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void tap(ClrngMain activity, int x, int y) {
		// Down and up share one time and one place, so they form a tap rather than a drag.
		long t = SystemClock.uptimeMillis();
		activity.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.canvasView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theHomeGridOpensTheLevelPicker() {
		ClrngPipMainActivity1 home = Robolectric.buildActivity(ClrngPipMainActivity1.class).setup().get();
		GridView grid = home.findViewById(R.id.grid);
		// The first cell of the home grid opens the level picker.
		grid.performItemClick(null, 0, 0);
		Intent levels = shadowOf(home).getNextStartedActivity();
		assertEquals(ClrngBlrLoadIMain.class.getName(), levels.getComponent().getClassName());
	}

	@Test
	public void tapFillsOnlyTheRegionUnderTheFingerAndUndoRestoresIt() {
		ClrngMain activity = openLevel(3);
		int cx = activity.viewWidth / 2, cy = activity.viewHeight / 2;
		assertEquals(Color.WHITE, activity.currentBitmap.getPixel(cx, cy));

		tap(activity, cx, cy);

		// The fill colour starts as red.
		assertEquals(Color.RED, activity.currentBitmap.getPixel(cx, cy));
		// A point halfway up lies in the same region and is filled too, while the corner at (2,2)
		// lies outside it.
		assertEquals(Color.RED, activity.currentBitmap.getPixel(cx, cy / 2));
		assertEquals(Color.WHITE, activity.currentBitmap.getPixel(2, 2));

		// b_green undoes the last fill, putting the centre back to white.
		activity.findViewById(R.id.b_green).performClick();
		assertEquals(Color.WHITE, activity.currentBitmap.getPixel(cx, cy));
	}

	@Test
	public void theColourPickedOnTheWheelFillsTheNextRegion() {
		ClrngMain activity = openLevel(3);
		// b_orange opens a dialog whose content holds the colour wheel as the first child of its
		// first child.
		activity.findViewById(R.id.b_orange).performClick();
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		View wheel = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// left of the centre the ring is cyan; the centre confirms
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 160, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 160, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 160, 0));

		int cx = activity.viewWidth / 2, cy = activity.viewHeight / 2;
		tap(activity, cx, cy);
		// The cyan picked on the ring, not the red default, is used for the next fill.
		assertEquals(Color.CYAN, activity.currentBitmap.getPixel(cx, cy));
	}

	@Test
	public void saveWritesTheLevelFileAndTheLevelGridOffersToContinueIt() {
		ClrngMain activity = openLevel(2);
		tap(activity, activity.viewWidth / 2, activity.viewHeight / 2);
		// b_red saves the picture and opens GaleryListImageshow on the saved file.
		activity.findViewById(R.id.b_red).performClick();

		// Level 2 is saved as ga2.jpg, so the file name carries the level number.
		File saved = new File(StorageFolders.getCardsFolder(activity), "ga2.jpg");
		assertTrue(saved.isFile());
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(GaleryListImageshow.class.getName(), viewer.getComponent().getClassName());
		assertArrayEquals(new String[] {saved.toString()}, viewer.getStringArrayExtra("patharr"));

		ClrngBlrLoadIMain levels = Robolectric.buildActivity(ClrngBlrLoadIMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = levels.findViewById(R.id.grid);
		// loadedFlags counts from 0, so the saved level 2 is flag 1 and the unsaved level 1 is
		// flag 0.
		assertEquals(1, levels.adapter.loadedFlags[1]);
		assertEquals(0, levels.adapter.loadedFlags[0]);

		// A saved level asks first, and yes reopens the saved file through the state extra instead
		// of a fresh level.
		grid.performItemClick(null, 1, 1);
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.btn_yes).performClick();
		assertEquals(saved.toString(), shadowOf(levels).getNextStartedActivity().getStringExtra("state"));

		grid.performItemClick(null, 0, 0);
		// An unsaved level opens directly with stateId equal to its index plus one, so index 0
		// gives 1.
		assertEquals(1, shadowOf(levels).getNextStartedActivity().getIntExtra("stateId", 0));
	}

	@Test
	public void backThenYesSavesWhereTheLevelGridLooks() {
		ClrngMain activity = openLevel(4);
		tap(activity, activity.viewWidth / 2, activity.viewHeight / 2);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back asks whether to save, and yes writes ga4.jpg where the level picker looks for it.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

		File saved = new File(StorageFolders.getCardsFolder(activity), "ga4.jpg");
		assertTrue(saved.isFile());
		// A non-zero length shows the bitmap was written, not just an empty file created.
		assertNotEquals(0, saved.length());
	}

	@Test
	public void undoAndRedoKeepEachStepAcrossNewFills() {
		ClrngMain activity = openLevel(3);
		int cx = activity.viewWidth / 2, cy = activity.viewHeight / 2;
		// Fill the centre, undo it, fill (4,4), then undo that too.
		tap(activity, cx, cy);
		activity.findViewById(R.id.b_green).performClick();
		tap(activity, 4, 4);
		activity.findViewById(R.id.b_green).performClick();
		// back at the original: the undone centre fill does not come back
		assertEquals(Color.WHITE, activity.currentBitmap.getPixel(cx, cy));
		assertEquals(Color.WHITE, activity.currentBitmap.getPixel(4, 4));

		// b_blue redoes the (4,4) fill, as the red at (4,4) at the end shows.
		activity.findViewById(R.id.b_blue).performClick();
		tap(activity, cx, cy);
		assertEquals(Color.RED, activity.currentBitmap.getPixel(cx, cy));
		activity.findViewById(R.id.b_green).performClick();
		assertEquals(Color.WHITE, activity.currentBitmap.getPixel(cx, cy));
		// Undo removes only the latest step, the centre fill, and the redone (4,4) fill stays.
		assertEquals(Color.RED, activity.currentBitmap.getPixel(4, 4));
	}

	@Test
	public void aSolidColourAfterAGradientFillsSolid() {
		ClrngMain activity = openLevel(3);
		// Palette views are found by their tags: gradient mode first, then a solid colour given as
		// its hex string.
		activity.paintGradient(activity.findViewById(R.id.b_red).getRootView().findViewWithTag("gradient"));
		activity.paintClicked(activity.findViewById(R.id.b_red).getRootView().findViewWithTag("#795548"));
		int cx = activity.viewWidth / 2, cy = activity.viewHeight / 2;
		tap(activity, cx, cy);
		assertEquals(Color.parseColor("#795548"), activity.currentBitmap.getPixel(cx, cy));
		// A point 60 pixels further down and right has the same colour, so the solid choice
		// replaced the gradient.
		assertEquals(Color.parseColor("#795548"), activity.currentBitmap.getPixel(cx + 60, cy + 60));
	}

	@Test
	public void zoomedInAndPannedThePanStopsAtTheEdgeAndSaveKeepsTheWholePicture() {
		ClrngMain activity = openLevel(2);
		View canvas = activity.canvasView;
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 60, 150));
		// The second finger goes down at x 260, 200 pixels from the first.
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 150, 260, 150));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10, 150, 310, 150));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -40, 150, 360, 150));
		// The fingers end 600 pixels apart, three times their starting span, yet the scale checked
		// below is 2.
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -140, 150, 460, 150));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -140, 150, 460, 150));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, -140, 150));
		assertEquals(2f, activity.zoomScale, 0.01f);
		// drag far towards the bottom right corner of the picture
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 300));
		// A 1000 pixel drag up and left would carry the picture far past its edge if the pan did
		// not stop there.
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, -700, -700));
		canvas.dispatchTouchEvent(event(MotionEvent.ACTION_UP, -700, -700));
		Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the view into a bitmap shows what is on screen at this zoom and pan.
		canvas.draw(new Canvas(shown));
		// the frame's bottom right corner is at the view's bottom right corner, not beyond it
		assertTrue(Color.red(shown.getPixel(canvas.getWidth() - 4, canvas.getHeight() - 4)) > 100);

		// Saving while zoomed must still write the whole unzoomed picture.
		activity.findViewById(R.id.b_red).performClick();
		Bitmap saved = BitmapFactory.decodeFile(new File(StorageFolders.getCardsFolder(activity), "ga2.jpg").getPath());
		// The saved width equals the view width, not the magnified width.
		assertEquals(activity.viewWidth, saved.getWidth());
		// the frame's left edge, unmagnified
		assertTrue(Color.red(saved.getPixel(3, activity.viewHeight / 2)) > 100);
		assertTrue(Color.green(saved.getPixel(3, activity.viewHeight / 2)) < 60);
	}

	@Test
	public void aFailedSaveSaysSoAndKeepsThePicture() {
		ClrngMain activity = openLevel(5);
		// A folder with the target file's name makes writing the picture fail.
		new File(StorageFolders.getCardsFolder(activity), "ga5.jpg").mkdirs();
		activity.findViewById(R.id.b_red).performClick();
		assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());
		// A failed save leaves the activity open, so the picture is not lost.
		assertFalse(activity.isFinishing());

		// Clearing toasts makes the next assertion see the toast from the back-button save, not
		// the first one.
		ShadowToast.reset();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aSavedPictureThatCannotBeReadSaysSoAndCloses() throws Exception {
		File bad = new File(StorageFolders.getCardsFolder(RuntimeEnvironment.getApplication()), "ga6.jpg");
		// Text bytes under a .jpg name give a file that exists but cannot be decoded.
		java.nio.file.Files.write(bad.toPath(), "not a picture".getBytes());
		ClrngMain activity = Robolectric.buildActivity(ClrngMain.class, new Intent().putExtra("state", bad.toString())).setup()
				.windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("The picture could not be opened", ShadowToast.getTextOfLatestToast());
		// When the saved picture cannot be opened, the activity closes after the toast.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFingerPastTheEdgeOfTheGradientPaletteTakesTheEdgeColour() {
		ClrngMain activity = openLevel(3);
		// shader opens the gradient palette dialog.
		activity.shader(null);
		shadowOf(Looper.getMainLooper()).idle();
		View palette = ShadowDialog.getLatestDialog().findViewById(R.id.imageViews);
		palette.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, palette.getWidth() + 40, 10));
		// A move 40 pixels past the palette's right edge still picks the edge colour, which here
		// is strongly blue with little red.
		assertTrue(Color.blue(activity.startColor) > 200 && Color.red(activity.startColor) < 60);
	}
}
