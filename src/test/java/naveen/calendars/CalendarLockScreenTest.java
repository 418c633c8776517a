/*
 * Tests the calendar lock settings screen. Its toggle flips "set_back" in "cube2settings" between
 * "off" and "on" and relabels itself. Turning the lock off stops CldrMyService; turning it on
 * starts the shutter and the service again. Without overlay permission, the screen sends the user
 * to ACTION_MANAGE_OVERLAY_PERMISSION on launch, on a cancelled return and on the toggle. Other
 * buttons open the theme list and the language list, and share the store link.
 */
package naveen.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarLockScreenTest {

	/**
	 * Returns the class name of the next started activity. It throws if nothing was started, which
	 * fails the test.
	 */
	private static String started(ShadowActivity activity) {
		return activity.getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void toggleStoresSetBackAndTurningOnStartsTheShutterAndService() {
		ShadowSettings.setCanDrawOverlays(true);
		CldrMainActivityLock screen = Robolectric.buildActivity(CldrMainActivityLock.class).setup().get();
		Button lock = screen.findViewById(R.id.btn_imagemapgestureview);
		// The label names what the next tap does: the lock starts on and the button offers to turn
		// it off.
		assertEquals("Lock Screen Off", lock.getText().toString());
		// Creating the screen starts the service.
		assertEquals(CldrMyService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
		SharedPreferences settings = screen.getSharedPreferences("cube2settings", 0);

		lock.performClick();
		assertEquals("off", settings.getString("set_back", null));
		assertEquals("Lock Screen On", lock.getText().toString());
		// Turning off starts no activity and only stops the service.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(CldrMyService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());

		lock.performClick();
		assertEquals("on", settings.getString("set_back", null));
		assertEquals("Lock Screen Off", lock.getText().toString());
		assertEquals(CldrShutterActivity.class.getName(), started(shadowOf(screen)));
		assertEquals(CldrMyService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void withoutOverlayPermissionTheScreenAndTheToggleAskForItAgain() {
		// Overlay permission is left at its default of denied here, so creating the screen asks
		// for it.
		CldrMainActivityLock screen = Robolectric.buildActivity(CldrMainActivityLock.class).setup().get();
		ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());

		shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
		// A cancelled return asks again, this time with a plain start rather than a start for
		// result.
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

		// Storing "off" makes the next tap turn the lock on, which also asks for the missing
		// permission.
		screen.getSharedPreferences("cube2settings", 0).edit().putString("set_back", "off").commit();
		shadowOf(screen).clearNextStartedActivities();
		screen.findViewById(R.id.btn_imagemapgestureview).performClick();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
		// Exactly one start happens: the permission screen and no shutter.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void themeLanguageAndShareButtons() {
		ShadowSettings.setCanDrawOverlays(true);
		CldrMainActivityLock screen = Robolectric.buildActivity(CldrMainActivityLock.class).setup().get();
		ShadowActivity shadow = shadowOf(screen);

		screen.findViewById(R.id.btn_gestureimage).performClick();
		assertEquals(CldrSelectbgtype.class.getName(), started(shadow));
		screen.findViewById(R.id.language).performClick();
		assertEquals(CldrListViewExampleActivity.class.getName(), started(shadow));
		screen.findViewById(R.id.more).performClick();
		// Sharing goes through a chooser, whose own intent carries the send intent under
		// EXTRA_INTENT.
		Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=naveen.TouchMeLoveYou", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
