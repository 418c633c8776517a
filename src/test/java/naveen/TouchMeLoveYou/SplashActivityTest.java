/*
 * Checks that the splash screen opens the more menu exactly once: after about four seconds of
 * waiting, at once on the second back press, and not while it is stopped. idleFor moves the main
 * looper's clock by a set amount, so each timing is checked on both sides of the delay.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void afterFourSecondsWithNoAdTheMenuOpens() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// At 3900 ms the delay has not yet run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// 200 ms more reaches 4100 ms, past four seconds, so the menu opens and the splash
		// finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivityMoreMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void theSecondBackPressOpensTheMenuOnceAndTheTimerOpensNothingMore() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// One back press alone starts nothing.
		assertNull(shadowOf(splash).getNextStartedActivity());

		splash.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivityMoreMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Five more seconds cover the original delay, and the menu must not open a second time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeDuringTheWaitOpensNothingUntilTheSplashShowsAgainThenTheMenuOnce() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = controller.get();
		controller.pause().stop();
		// While stopped, five seconds pass with nothing started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(splash).getNextStartedActivity());

		controller.restart().start().resume();
		// Within 4100 ms of coming back, the menu opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivityMoreMenu.class.getName(), next.getComponent().getClassName());
		// Only one start is queued, so the wait that ran while stopped did not add a second.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
