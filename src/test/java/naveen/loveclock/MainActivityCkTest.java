/*
 * Checks the clock face picker. Its grid holds 10 faces, each drawn by ClockViewS. Tapping
 * position 2 speaks the style name through tts, stores "clock33" under "set_clock" and opens the
 * live wallpaper preview.
 */
package naveen.loveclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.GridView;

import naveen.TouchMeLoveYou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityCkTest {

	@Test
	public void tappedFaceIsSpokenStoredAndPreviewed() {
		MainActivityCk activity = Robolectric.buildActivity(MainActivityCk.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(10, grid.getAdapter().getCount());
		// Building the first cell shows the grid renders each face with ClockViewS.
		assertTrue(grid.getAdapter().getView(0, null, grid).findViewById(R.id.clkview) instanceof ClockViewS);

		// A null view is enough because only the position reaches the click listener; position 2
		// is expected to give "clock33".
		grid.performItemClick(null, 2, 0);

		assertEquals("Selected Fall Flower Style Applies", shadowOf(activity.tts).getLastSpokenText());
		assertEquals("clock33", activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("set_clock", null));
		ClockMainAppTest.assertClockPreview(shadowOf(activity).getNextStartedActivity());
	}
}
