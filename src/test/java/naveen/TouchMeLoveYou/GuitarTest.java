/*
 * Checks that the guitar splits its string area into six equal strips across the screen width and
 * plays only the sound of the strip touched.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuitarTest {

	@Test
	public void touchInStripThreePlaysOnlyTheThirdString() {
		Guitar guitar = Robolectric.buildActivity(Guitar.class).setup().get();
		View strings = guitar.findViewById(R.id.uppermain);
		// For a width of 600 a strip is 100: the down lands at 250, in the third strip, and the
		// move at 300, on the edge between the third and fourth.
		int strip = guitar.screenWidth / 6;
		long now = SystemClock.uptimeMillis();
		strings.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip * 2 + strip / 2, 50, 0));
		// a touch exactly on an edge plays nothing
		strings.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, strip * 3, 50, 0));

		assertTrue(shadowOf(guitar.sound3Player.soundPool).wasResourcePlayed(R.raw.g3));
		assertFalse(shadowOf(guitar.sound2Player.soundPool).wasResourcePlayed(R.raw.g2));
		assertFalse(shadowOf(guitar.sound4Player.soundPool).wasResourcePlayed(R.raw.g4));
	}
}
