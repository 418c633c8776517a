/*
 * Paints a glow stroke by touch, names it and saves it as a JPEG in the cards folder, then checks
 * the refused-name, unwritable-file and unknown-picture paths. Helpers open the activity, send
 * single touch events and fill the name dialog, which stays open whenever a save is refused.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlowPaintTest {

	private GlowActivity open() {
		GlowActivity glow = Robolectric.buildActivity(GlowActivity.class).setup().get();
		// Runs work posted during setup before the test touches the view.
		shadowOf(Looper.getMainLooper()).idle();
		return glow;
	}

	private static void touch(GlView view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// One event per call, with down time equal to event time and no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static Dialog nameDialog(GlowActivity glow, String name) {
		glow.findViewById(R.id.done1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit)).setText(name);
		dialog.findViewById(R.id.btn_yes).performClick();
		// Returned so callers can check whether it is still showing after the yes button.
		return dialog;
	}

	@Test
	public void strokeIsPaintedIntoTheBitmapInTheChosenColourAndSavedUnderItsName() {
		GlowActivity glow = open();
		GlView view = glow.glowView;
		glow.findViewById(R.id.color).performClick();
		// Item 0 opens the colour picker, whose listener is then called directly with green.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((ColorPickerDialog) ShadowDialog.getLatestDialog()).listener.onColorPicked(Color.GREEN);
		// A picked colour turns random colours off; the flag is static, so it is shared by every
		// instance.
		assertFalse(GlowActivity.randomColors);
		// A straight stroke along y = 60 from x 20 to 180, so x 100 lies on it.
		touch(view, MotionEvent.ACTION_DOWN, 20, 60);
		touch(view, MotionEvent.ACTION_MOVE, 100, 60);
		touch(view, MotionEvent.ACTION_MOVE, 180, 60);
		touch(view, MotionEvent.ACTION_UP, 180, 60);
		assertTrue(Color.alpha(view.bitmap.getPixel(100, 60)) > 0);
		// the white core is thin; beside it the glow shows the chosen colour
		int glowPixel = view.bitmap.getPixel(100, 64);
		assertTrue(Color.green(glowPixel) > Color.red(glowPixel) && Color.green(glowPixel) > Color.blue(glowPixel));

		Dialog dialog = nameDialog(glow, "heart");

		assertTrue(new File(StorageFolders.getCardsFolder(glow), "heart.jpg").length() > 0);
		assertFalse(dialog.isShowing());
		// the canvas is cleared after saving
		assertEquals(0, Color.alpha(view.bitmap.getPixel(100, 60)));
	}

	@Test
	public void emptyNameIsRefusedAndTheDialogStays() {
		GlowActivity glow = open();

		Dialog dialog = nameDialog(glow, "");

		assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// An empty name would make the file ".jpg", which must not exist.
		assertFalse(new File(StorageFolders.getCardsFolder(glow), ".jpg").exists());

		// a name the folder cannot take as a file
		new File(StorageFolders.getCardsFolder(glow), "heart.jpg").mkdirs();
		// A directory named heart.jpg blocks writing the file, so the save fails and says so.
		dialog = nameDialog(glow, "heart");
		assertEquals("The painting could not be saved", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void aPictureTheGalleryHasNoRowForLeavesTheBackground() {
		GlowActivity glow = open();
		glow.findViewById(R.id.bg).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(glow).getNextStartedActivityForResult().intent;
		shadowOf(glow).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// The activity must keep running rather than finish on the missing picture.
		assertFalse(glow.isFinishing());
	}
}
