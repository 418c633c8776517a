/*
 * Checks the live-wallpaper settings screen: two toggle buttons flip values in the default
 * SharedPreferences and relabel themselves, and every other button or click handler opens its
 * screen. Each handler is called with a null View, so none of them may read it.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LwpMainActivitySettingsTest {

	@Test
	public void togglesFlipTheBubblePrefsAndLabels() {
		LwpMainActivitySettings activity = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// fallenabele drives the "flower" preference and fallupdoown drives
		// "leaf_moving_direction"; both start unset, which gives the labels checked next.
		Button stars = (Button) activity.findViewById(R.id.fallenabele), direction = (Button) activity.findViewById(R.id.fallupdoown);
		assertEquals("Disable Stars Fall", stars.getText().toString());
		assertEquals("Fall Bottom to Top", direction.getText().toString());

		// The first press of each stores "disable" and "down"; the second press, below, writes "0"
		// back, so each toggle alternates between its value and "0".
		stars.performClick();
		direction.performClick();
		assertEquals("disable", prefs.getString("flower", null));
		assertEquals("Enable Stars Fall", stars.getText().toString());
		assertEquals("down", prefs.getString("leaf_moving_direction", null));
		assertEquals("Falls Top to Bottom", direction.getText().toString());

		stars.performClick();
		direction.performClick();
		assertEquals("0", prefs.getString("flower", null));
		assertEquals("Disable Stars Fall", stars.getText().toString());
		assertEquals("0", prefs.getString("leaf_moving_direction", null));
		assertEquals("Falls Bottom to Top", direction.getText().toString());
	}

	@Test
	public void buttonsOpenTheirScreensAndTheBubblePreview() {
		LwpMainActivitySettings activity = Robolectric.buildActivity(LwpMainActivitySettings.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		View view = null;
		activity.findViewById(R.id.moresha).performClick();
		activity.findViewById(R.id.more).performClick();
		activity.findViewById(R.id.btn_gestureimage).performClick();
		activity.findViewById(R.id.btn_imagemapgestureview).performClick();
		activity.galery(view);
		activity.creation(view);
		activity.banner(view);
		activity.banner2(view);
		activity.setwalls(view);
		activity.sms2(view);
		// getNextStartedActivity pops intents in start order, so this array must follow the ten
		// actions above one for one: moresha opens SMSAndroidListViewActivity, more opens
		// TBDGestureImageActivity, and so on down to sms2 opening MainActivityHz.
		for (Class<?> screen : new Class<?>[] {SMSAndroidListViewActivity.class, TBDGestureImageActivity.class,
				AppsGallerySocial2.class, AppsGallerySocial.class, FrLoadTree.class, GaleryList.class,
				SelectPhoto.class, GestureImageActivity.class, Backs.class, MainActivityHz.class})
			assertEquals(screen.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		activity.applywall(view);
		// The live wallpaper chooser is handed BubbleWallpaperService by its full component name.
		assertEquals(new ComponentName("naveen.TouchMeLoveYou", "naveen.TouchMeLoveYou.BubbleWallpaperService"),
				shadow.getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		activity.world(view);
		// world opens the app's own store details page by market URI.
		assertEquals("market://details?id=naveen.TouchMeLoveYou", shadow.getNextStartedActivity().getDataString());
	}
}
