/*
 * Tests the ZpSelecttype theme picker: right() steps the preview, and setwall() stores the shown
 * index as "set_zip" and opens the lock.
 */
package naveen.ziperlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
public class ZipThemePickerTest {

	@Test
	public void nextShowsAComposedPreviewAndSetStoresItsIndex() {
		ZpSelecttype picker = Robolectric.buildActivity(ZpSelecttype.class).setup().get();
		// The handlers are called directly with null views. After two steps the background is a
		// composed BitmapDrawable, and setwall stores "3".
		picker.right(null);
		picker.right(null);
		assertTrue(picker.backgroundLayout.getBackground() instanceof BitmapDrawable);

		picker.setwall(null);

		assertEquals("3", picker.getSharedPreferences("cube2settings", 0).getString("set_zip", null));
		Intent started = shadowOf(picker).getNextStartedActivity();
		assertEquals(ZpStartActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void theThirtiethNextWrapsToThePlainFrameAndIndexZero() {
		ZpSelecttype picker = Robolectric.buildActivity(ZpSelecttype.class).setup().get();
		// Thirty steps wrap back to the plain y4 frame, which setwall stores as "0".
		for (int i = 0; i < 30; i++) {
			picker.right(null);
		}
		assertEquals(R.drawable.y4, shadowOf(picker.backgroundLayout.getBackground()).getCreatedFromResId());
		picker.setwall(null);
		assertEquals("0", picker.getSharedPreferences("cube2settings", 0).getString("set_zip", null));
	}
}
