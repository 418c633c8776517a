/*
 * Checks that a Bubble wraps to the bottom, flees a touch, and drifts without error when it has no
 * bitmap.
 */
package sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleTest {

	@Test
	public void risingBubbleWrapsToTheBottomAndATouchedOneFliesAway() {
		Bubble bubble = new Bubble(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), 800, 480);
		// At y = -25 the 20-pixel bubble is above the top edge, so drift wraps it to y = 800, the
		// first size passed.
		bubble.y = -25;
		bubble.drift(true);
		assertEquals(800, bubble.y, 0);

		bubble.x = 100;
		bubble.y = 100;
		bubble.repel(100, 150);
		assertTrue(bubble.y < 100);

		new Bubble(null, 0, 0).drift(false);
	}
}
