/*
 * Checks that the greeting list shows 23 images and that the first one comes from drawable sb1.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreetingImagesTest {

	@Test
	public void theListHoldsTheTwentyThreeImagesFromSb1() {
		RecycleMain activity = Robolectric.buildActivity(RecycleMain.class).setup().get();
		RecyclerView images = activity.findViewById(R.id.recyclerView);
		assertEquals(23, images.getAdapter().getItemCount());
		// A RecyclerView creates no child views until it is measured and laid out; 320 by 480
		// gives room for the first item.
		images.measure(0, 0);
		images.layout(0, 0, 320, 480);
		assertEquals(R.drawable.sb1, shadowOf(((ImageView) images.getChildAt(0)).getDrawable()).getCreatedFromResId());
	}
}
