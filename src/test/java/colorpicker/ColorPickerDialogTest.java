/*
 * Drives ColorPickerDialog's colour wheel with synthetic touches under Robolectric and records
 * what the listener receives in picked. Each test opens a dialog on a fresh activity with green as
 * the starting colour and finds the wheel by walking the dialog's view tree. It then presses and
 * releases the wheel's centre, which reports the current colour and closes the dialog.
 */
package colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {
	private final ArrayList<Integer> picked = new ArrayList<Integer>();

	@Test
	public void tappingTheWheelsCentreReportsTheColourAndCloses() {
		ColorPickerDialog picker = open();
		View wheel = find(picker.dialog.getWindow().getDecorView());
		// A press and release at 160,160 hits the centre, confirming the starting green unchanged.
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 160, 0));
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 160, 0));
		// Runs pending main-looper work before the checks.
		ShadowLooper.idleMainLooper();

		assertEquals(1, picked.size());
		assertEquals(Color.GREEN, (int) picked.get(0));
		assertFalse(picker.dialog.isShowing());
	}

	@Test
	public void theRingsLastQuarterPicksAnOpaqueHue() {
		View wheel = find(open().dialog.getWindow().getDecorView());
		// up and to the right of the centre, a tenth of a turn before the start
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 225, 113, 0));
		// The ring touch above only changes the selected colour; this centre press is what reports
		// it.
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 160, 0));
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 160, 0));

		assertEquals(255, Color.alpha(picked.get(0)));
		assertEquals(255, Color.red(picked.get(0)));
	}

	private ColorPickerDialog open() {
		ColorPickerDialog picker = new ColorPickerDialog(Robolectric.setupActivity(android.app.Activity.class), Color.GREEN,
				new ColorPickerDialog.OnColorSelectedListener() {
					public void onCancel() {
						picked.add(-1);
					}

					public void onOk(int color) {
						picked.add(color);
					}
				});
		picker.dialog.show();
		return picker;
	}

	/**
	 * Depth-first search of the view tree; returns the first wheel found, or null if there is
	 * none.
	 */
	private static View find(View v) {
		// The full name is needed because an unqualified ColorPickerDialog here means this
		// package's class, not the one that nests the wheel.
		if (v instanceof naveen.TouchMeLoveYou.ColorPickerDialog.ColorWheelView)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
