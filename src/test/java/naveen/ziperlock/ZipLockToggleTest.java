/*
 * Tests the ZpAppzip screen. Its lock toggle writes "Lock" and "set_backgroundzip" to
 * "cube2settings" only when overlays may be drawn. Its other buttons open the preview lock, the
 * theme picker and the live-wallpaper chooser.
 */
package naveen.ziperlock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
public class ZipLockToggleTest {

	@Test
	public void firstClickTurnsTheZipLockOnAndTheNextTurnsItOff() {
		// Grants the overlay permission first; without it, ZpAppzip only sends the user to the
		// permission screen.
		ShadowSettings.setCanDrawOverlays(true);
		ZpAppzip screen = Robolectric.buildActivity(ZpAppzip.class).setup().get();
		Button toggle = screen.findViewById(R.id.more);
		assertEquals("Lock Screen On", toggle.getText().toString());
		SharedPreferences settings = screen.getSharedPreferences("cube2settings", 0);

		// The first click stores Lock = "zip" and background "on". The second stores "off" and
		// records a start of ZpMyService. Each click changes the button text.
		toggle.performClick();
		assertEquals("zip", settings.getString("Lock", null));
		assertEquals("on", settings.getString("set_backgroundzip", null));
		assertEquals("Lock Screen Off", toggle.getText().toString());

		toggle.performClick();
		assertEquals("off", settings.getString("set_backgroundzip", null));
		assertEquals("Lock Screen ON", toggle.getText().toString());
		assertEquals(ZpMyService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void withoutOverlayPermissionTheToggleOnlyAsks() {
		ZpAppzip screen = Robolectric.buildActivity(ZpAppzip.class).setup().get();
		// Without the permission, setup itself opens the overlay settings screen. A click on the
		// toggle opens it again and writes nothing.
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

		screen.findViewById(R.id.more).performClick();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
		assertEquals(null, screen.getSharedPreferences("cube2settings", 0).getString("set_backgroundzip", null));
	}

	@Test
	public void previewThemesAndLiveWallpaperButtons() {
		ShadowSettings.setCanDrawOverlays(true);
		ZpAppzip screen = Robolectric.buildActivity(ZpAppzip.class).setup().get();
		ShadowActivity shadow = shadowOf(screen);
		// Drops one start recorded during setup, so the following reads see only the starts made
		// by the clicks.
		shadow.getNextStartedActivity();

		screen.findViewById(R.id.test).performClick();
		assertEquals(ZpStartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.select).performClick();
		assertEquals(ZpSelecttype.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		screen.findViewById(R.id.setwall).performClick();
		// Confirms the wallpaper dialog. The intent started next carries a live-wallpaper
		// component in this app's package.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent preview = shadow.getNextStartedActivity();
		ComponentName service = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals("naveen.TouchMeLoveYou", service.getPackageName());
	}
}
