/*
 * Tests the ClockMainApp menu. Each button starts the expected activity. setzip stores a fixed
 * background and position in "cube2settings" before opening the live wallpaper preview.
 * assertClockPreview is shared with the other clock tests to recognise that preview intent.
 */
package naveen.loveclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import naveen.TouchMeLoveYou.R;
import naveen.ziperlock.ZpSelecttype;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClockMainAppTest {

	/**
	 * Passes only when the intent's EXTRA_LIVE_WALLPAPER_COMPONENT names BubbleWallpaperService in
	 * package naveen.TouchMeLoveYou.
	 */
	public static void assertClockPreview(Intent intent) {
		assertEquals(new ComponentName("naveen.TouchMeLoveYou", "naveen.loveclock.BubbleWallpaperService"),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void menuOpensPickersAndPreviewsTheClockWallpaper() {
		ClockMainApp activity = Robolectric.buildActivity(ClockMainApp.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		// The "more" button opens the clock wallpaper preview.
		activity.findViewById(R.id.more).performClick();
		assertClockPreview(shadow.getNextStartedActivity());
		View view = null;
		activity.select(view);
		assertEquals(MainActivityCk.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.test(view);
		assertEquals(MainActivityClkBg.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// rate opens ZpSelecttype from the ziperlock package.
		activity.rate(view);
		assertEquals(ZpSelecttype.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// setzip writes "bg333" and position 32, then opens the same preview.
		activity.setzip(view);
		SharedPreferences prefs = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		assertEquals("bg333", prefs.getString("set_background", null));
		assertEquals(32, prefs.getInt("set_position", 0));
		assertClockPreview(shadow.getNextStartedActivity());
	}
}
