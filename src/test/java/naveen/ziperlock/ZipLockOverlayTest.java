/*
 * Drives the zip lock through Robolectric: the screen-off receiver and keyguard of ZpMyService,
 * the ZpStartActivity overlay with its drag-to-unlock strip, theme choice from the stored index,
 * phone-call handling, and the ZpStartLockScreen launcher. Tests write the "cube2settings"
 * preferences before building the activity, and they idle the main looper after each step that
 * posts work, so broadcasts, listeners and overlay removal have run before the asserts.
 */
package naveen.ziperlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZipLockOverlayTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void runPageLoaderInline() {
		// Makes AsyncTasks run on the calling thread, so any work the activity hands to one is
		// done before the test reads the views.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * A non-null index is stored as "set_zip" with commit(), which writes at once, before the
	 * activity is built and can read it. The looper is then idled so posted work has run.
	 */
	private ZpStartActivity lock(String setZip) {
		if (setZip != null) {
			app.getSharedPreferences("cube2settings", 0).edit().putString("set_zip", setZip).commit();
		}
		ZpStartActivity lock = Robolectric.buildActivity(ZpStartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return lock;
	}

	private void touch(ZpStartActivity lock, int action, float y) {
		// Down time and event time are the same instant, and x is the centre of lockView, so calls
		// differ only by action and y. dispatchTouchEvent sends each event through the view's
		// normal touch handling.
		long t = SystemClock.uptimeMillis();
		lock.lockView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, lock.lockView.getWidth() / 2f, y, 0));
	}

	@Test
	public void screenOffOpensTheZipLockOnlyWhenLockIsZip() {
		// Creating the service registers its screen-off receiver. With no "Lock" preference
		// stored, the first broadcast starts nothing.
		Robolectric.buildService(ZpMyService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		app.getSharedPreferences("cube2settings", 0).edit().putString("Lock", "zip").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ZpStartActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void stoppingTheServiceTurnsTheSystemKeyguardBackOn() {
		ServiceController<ZpMyService> service = Robolectric.buildService(ZpMyService.class).create();
		// The keyguard lock is disabled while the service lives, and destroy must enable it again.
		assertFalse(shadowOf(service.get().keyguardLock).isEnabled());
		service.destroy();
		assertTrue(shadowOf(service.get().keyguardLock).isEnabled());
	}

	@Test
	public void draggingTheZipDownTheStripStepsThePagesAndUnlocks() {
		ZpStartActivity lock = lock(null);
		assertTrue(lock.newlay.isAttachedToWindow());
		assertFalse(lock.stdate.getText().toString().isEmpty());
		assertFalse(lock.sttime.getText().toString().isEmpty());
		int h = lock.lockView.getHeight();

		// A press at y = 2 starts inside the top band. Moving to half the height sets number to 6,
		// and moving to the last row sets it to 10. Lifting there finishes the activity, but the
		// overlay is detached only after the looper runs.
		touch(lock, MotionEvent.ACTION_DOWN, 2);
		touch(lock, MotionEvent.ACTION_MOVE, h / 2f);
		assertEquals(6, lock.number);
		assertFalse(lock.isFinishing());
		touch(lock, MotionEvent.ACTION_MOVE, h - 1);
		assertEquals(10, lock.number);
		touch(lock, MotionEvent.ACTION_UP, h - 1);

		assertTrue(lock.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(lock.newlay.isAttachedToWindow());
	}

	@Test
	public void aDragOutsideTheTopBandDoesNotArm() {
		// A press at mid-height is outside the top band, so number stays 1 and the background
		// stays fg1 however far the finger moves.
		ZpStartActivity lock = lock("0");
		touch(lock, MotionEvent.ACTION_DOWN, lock.lockView.getHeight() / 2f);
		touch(lock, MotionEvent.ACTION_MOVE, lock.lockView.getHeight() - 1);
		assertEquals(1, lock.number);
		assertEquals(R.drawable.fg1, shadowOf(lock.lockView.getBackground()).getCreatedFromResId());
	}

	@Test
	public void storedPickerIndexShowsThePickedTheme() {
		// the picker stores "16" for its 15th theme, n15
		ZpStartActivity lock = lock("16");
		// Matching the pixel at (1, 1) against the decoded n15 resource shows that index "16"
		// chose that theme.
		Bitmap shown = ((BitmapDrawable) lock.lockView.getDrawable()).getBitmap();
		Bitmap n15 = BitmapFactory.decodeResource(app.getResources(), R.drawable.n15);
		assertEquals(n15.getPixel(1, 1), shown.getPixel(1, 1));
	}

	@Test
	public void anIncomingCallTakesTheLockDown() {
		ZpStartActivity lock = lock(null);
		// Setting a call state on the shadow TelephonyManager notifies its listeners once the
		// looper idles. A ringing call finishes the lock and detaches the overlay.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lock.isFinishing());
		assertFalse(lock.newlay.isAttachedToWindow());
	}

	@Test
	public void anUnlockedAndClosedLockNoLongerAnswersCalls() {
		// The controller is kept so the test can pause, stop and destroy the activity after
		// unlocking it. A later off-hook call must then show no toast.
		ActivityController<ZpStartActivity> controller = Robolectric.buildActivity(ZpStartActivity.class).setup();
		ZpStartActivity lock = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		touch(lock, MotionEvent.ACTION_DOWN, 2);
		touch(lock, MotionEvent.ACTION_MOVE, lock.lockView.getHeight() - 1);
		touch(lock, MotionEvent.ACTION_UP, lock.lockView.getHeight() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();

		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void zpStartLockScreenStartsTheServiceAndCloses() {
		// During setup the activity starts ZpMyService and finishes.
		ZpStartLockScreen start = Robolectric.buildActivity(ZpStartLockScreen.class).setup().get();
		assertEquals(ZpMyService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
