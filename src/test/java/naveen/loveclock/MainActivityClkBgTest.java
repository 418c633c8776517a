/*
 * Checks the theme picker. Its grid holds 12 themes. Tapping position 4 shows a toast, stores
 * "bg35" and the position itself in "cube2settings", and opens the live wallpaper preview.
 */
package naveen.loveclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.GridView;

import naveen.TouchMeLoveYou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityClkBgTest {

	@Test
	public void tappedThemeIsStoredAndPreviewed() {
		MainActivityClkBg activity = Robolectric.buildActivity(MainActivityClkBg.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(12, grid.getAdapter().getCount());

		// Position 4 is expected to map to "bg35", and 4 is also stored as "set_position".
		grid.performItemClick(null, 4, 0);

		assertEquals("SELECTED Theme Applies", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		assertEquals("bg35", prefs.getString("set_background", null));
		// -1 as the default makes a missing value fail instead of matching 0.
		assertEquals(4, prefs.getInt("set_position", -1));
		ClockMainAppTest.assertClockPreview(shadowOf(activity).getNextStartedActivity());
	}
}
