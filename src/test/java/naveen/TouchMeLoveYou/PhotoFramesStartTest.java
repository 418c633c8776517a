/*
 * Checks the photo-frames start screen: the gallery button opens SimpleActivity, the take-picture
 * button opens My Creations only once storage read permission is granted, and the title stays the
 * default when no paramName is given.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoFramesStartTest {

	@Test
	public void galleryOpensTheDpMakerAndWithStorageGrantedTakePictureOpensMyCreations() {
		PFMainActivity start = Robolectric.buildActivity(PFMainActivity.class).setup().get();
		// Granting before the click lets take_picture go straight to FrLoadTree.
		shadowOf(start.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		start.findViewById(R.id.gallery).performClick();
		Intent dpMaker = shadowOf(start).getNextStartedActivity();
		assertEquals(SimpleActivity.class.getName(), dpMaker.getComponent().getClassName());
		// SimpleActivity learns where its picture comes from through paramName.
		assertEquals("gallery", dpMaker.getStringExtra("paramName"));

		start.findViewById(R.id.take_picture).performClick();
		assertEquals(FrLoadTree.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withStorageDeniedTakePictureAsksForItAndOnlyExplains() {
		PFMainActivity start = Robolectric.buildActivity(PFMainActivity.class).setup().get();
		// No permission is granted in this test.
		start.findViewById(R.id.take_picture).performClick();
		// only the permission requests start, never My Creations
		Intent started;
		while ((started = shadowOf(start).getNextStartedActivity()) != null) {
			assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
		}
		// The explanation is a toast whose text begins "Read/Write images".
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Read/Write images"));
		// The most recent request must ask first for READ_EXTERNAL_STORAGE.
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
				shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void extrasWithoutParamNameKeepThePhotoFramesTitle() {
		// Extras are present but lack paramName, so the title must fall back to "Photo Frames".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PFMainActivity.class).putExtra("from", "menu");
		PFMainActivity start = Robolectric.buildActivity(PFMainActivity.class, intent).setup().get();
		assertEquals("Photo Frames", ((TextView) start.findViewById(R.id.textView)).getText().toString());
	}
}
