/*
 * For both social banner screens, which share layout ids, checks that a banner opens
 * TBDGestureImageActivity with its number, that galary opens the device gallery screen, and that
 * settings shows and hides fram2.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialBannersTest {

	@Test
	public void bannersOpenTheLetterEditorGalleryOpensTheDeviceImagesSettingsToggle() {
		for (Class<? extends Activity> screen : new Class[] { AppsGallerySocial.class, AppsGallerySocial2.class }) {
			Activity social = Robolectric.buildActivity(screen).setup().get();
			((ViewGroup) social.findViewById(R.id.fram1)).getChildAt(4).performClick();
			Intent banner = shadowOf(social).getNextStartedActivity();
			assertEquals(TBDGestureImageActivity.class.getName(), banner.getComponent().getClassName());
			assertEquals(5, banner.getIntExtra("banner", 0));

			social.findViewById(R.id.galary).performClick();
			assertEquals(AndroidCustomGalleryActivity.class.getName(),
					shadowOf(social).getNextStartedActivity().getComponent().getClassName());

			View panel = social.findViewById(R.id.fram2);
			social.findViewById(R.id.settings).performClick();
			assertEquals(View.VISIBLE, panel.getVisibility());
			// A second press of settings hides the panel again, as INVISIBLE rather than GONE.
			social.findViewById(R.id.settings).performClick();
			assertEquals(View.INVISIBLE, panel.getVisibility());
		}
	}
}
