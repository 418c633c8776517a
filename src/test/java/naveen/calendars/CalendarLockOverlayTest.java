/*
 * Tests the calendar lock overlay. CldrMyService reacts to screen-off and starts
 * CldrShutterActivity in a new task unless "set_back" is "off". When overlays are allowed, the
 * shutter attaches lockView with the chosen theme, slide text and shimmering time, and it finishes
 * on a downward swipe. The service also holds a keyguard lock, which is disabled while the service
 * lives and enabled again on destroy.
 */
package naveen.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarLockOverlayTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Optionally stores "set_back", creates the service, then broadcasts screen-off. Returns the
	 * activity that was started, or null if none was.
	 */
	private Intent screenOff(String setBack) {
		if (setBack != null) {
			app.getSharedPreferences("cube2settings", 0).edit().putString("set_back", setBack).commit();
		}
		Robolectric.buildService(CldrMyService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Idling delivers the broadcast to the receiver that the service set up in onCreate.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffOpensTheChosenThemeAndADownwardFlingClosesIt() {
		ShadowSettings.setCanDrawOverlays(true);
		// With the choreographer paused, animation frames advance only when idleFor moves the
		// looper clock.
		ShadowChoreographer.setPaused(true);
		Intent started = screenOff(null);
		assertEquals(CldrShutterActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// "set_cldr" must be stored before the shutter is built, and "2" is expected to show
		// back5.
		app.getSharedPreferences("cube2settings", 0).edit().putString("set_cldr", "2").commit();
		CldrShutterActivity shutter = Robolectric.buildActivity(CldrShutterActivity.class, started).setup().get();
		// Letting 20 ms pass runs the posted work that attaches lockView to the window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertTrue(shutter.lockView.isAttachedToWindow());
		Drawable theme = ((ImageView) shutter.lockView.findViewById(R.id.cldrtheme)).getDrawable();
		assertEquals(R.drawable.back5, shadowOf(theme).getCreatedFromResId());
		assertTrue(((CldrSlidemeTextViewL) shutter.lockView.findViewById(R.id.cldrslide)).animating);
		CldrShinnyTextView time = shutter.lockView.findViewById(R.id.cldrtime);
		assertTrue(time.shimmerAnimator.isStarted());

		long t = SystemClock.uptimeMillis();
		// Swipes straight down from y=50 to y=300, 250 px in 20 ms.
		shutter.lockView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		shutter.lockView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
		shutter.lockView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));

		assertTrue(shutter.isFinishing());
		// lockView is detached only after another 20 ms of looper time, after finishing has begun,
		// and the shimmer then stops.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertFalse(shutter.lockView.isAttachedToWindow());
		assertFalse(time.shimmerAnimator.isStarted());
	}

	@Test
	public void stoppingTheServiceTurnsTheSystemKeyguardBackOn() {
		ServiceController<CldrMyService> service = Robolectric.buildService(CldrMyService.class).create();
		assertFalse(shadowOf(service.get().mLock).isEnabled());
		service.destroy();
		assertTrue(shadowOf(service.get().mLock).isEnabled());
	}

	@Test
	public void lockOffStartsNothingAndNoOverlayPermissionShowsNoOverlay() {
		// With "set_back" set to "off", screen-off starts nothing.
		assertNull(screenOff("off"));

		// Overlay permission is not granted in this test, so the shutter finishes at once and
		// never creates lockView.
		CldrShutterActivity shutter = Robolectric.buildActivity(CldrShutterActivity.class).setup().get();
		assertTrue(shutter.isFinishing());
		assertNull(shutter.lockView);
	}
}
