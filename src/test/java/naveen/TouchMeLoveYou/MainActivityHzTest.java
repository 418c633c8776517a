/*
 * Pages the picture viewer and checks that back and next stay within its twelve pages, indices 0
 * to 11.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityHzTest {

	@Test
	public void pagesThroughTheTwelvePicturesWithinBounds() {
		MainActivityHz activity = Robolectric.buildActivity(MainActivityHz.class).setup().get();
		View view = null;
		assertEquals(12, activity.viewPager.getAdapter().getCount());
		assertTrue(activity.viewPager.getChildAt(0) instanceof PhotoView);
		activity.back(view);
		assertEquals(0, activity.viewPager.getCurrentItem());
		// Thirteen presses from page 0 would pass page 11 by two, so stopping at 11 shows next is
		// clamped.
		for (int i = 0; i < 13; i++) activity.next(view);
		// Lets queued pager work run before the current item is read.
		ShadowLooper.idleMainLooper();
		assertEquals(11, activity.viewPager.getCurrentItem());
		activity.back(view);
		assertEquals(10, activity.viewPager.getCurrentItem());
	}
}
