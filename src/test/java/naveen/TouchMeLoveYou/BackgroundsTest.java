/*
 * Drives the Backs activity through its picture, share, send and wallpaper handlers, calling them
 * directly with a null view. Each test builds a fresh activity and steps it with right(). It then
 * reads back what the activity wrote: the copied file in external storage, the intents it started
 * (taken from the shadow in start order), the default shared preferences and toasts. The wallpaper
 * step is checked through the paper_background preference that BubbleWallpaperService reads and
 * through the live wallpaper preview it opens.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest {

	@Test
	public void theNextPictureIsSharedAsAFileAndSetAsTheBubbleWallpaper() throws Exception {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		// One step right reaches the picture whose raw resource is n2; the copy below must hold
		// exactly those bytes.
		backs.right(null);
		backs.top3(null);
		File copy = new File(Environment.getExternalStorageDirectory(), "image.png");
		InputStream n2 = backs.getResources().openRawResource(R.drawable.n2);
		// Comparing raw bytes means the copy must be the resource stream as it is, not a
		// re-encoded bitmap.
		assertArrayEquals(n2.readAllBytes(), Files.readAllBytes(copy.toPath()));
		// The started activity wraps the real share intent in EXTRA_INTENT, and its stream must be
		// the file Uri of the copy.
		Intent share = shadowOf(backs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(copy), share.getParcelableExtra(Intent.EXTRA_STREAM));

		backs.setwall(null);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(backs);
		// These are the values stored for the picture reached by one step right.
		assertEquals("1", prefs.getString("paper_background", ""));
		assertEquals("bg32", prefs.getString("ownkiss", ""));
		// The preview is started for result, so it is taken from the for-result queue, not from
		// getNextStartedActivity.
		Intent preview = shadowOf(backs).getNextStartedActivityForResult().intent;
		assertEquals(new ComponentName(backs, BubbleWallpaperService.class),
				preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
	}

	@Test
	public void thePictureShownAtIndexTwentyIsTheOneSharedAndSent() throws Exception {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		// Twenty steps land on n21, and one step gave n2 above, so k steps show n(k+1).
		for (int i = 0; i < 20; i++) {
			backs.right(null);
		}
		backs.top3(null);
		InputStream n21 = backs.getResources().openRawResource(R.drawable.n21);
		assertArrayEquals(n21.readAllBytes(), Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "image.png").toPath()));
		// Drains the share started by top3 so the next read sees only what send starts.
		shadowOf(backs).getNextStartedActivity();

		backs.send(null);
		assertNotNull(shadowOf(backs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aPictureTheMediaStoreDoesNotTakeIsNotSent() {
		// The registered store's insert returns null, so the picture cannot be added to it.
		Robolectric.setupContentProvider(DeviceGalleryTest.Media.class, MediaStore.AUTHORITY);
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		backs.send(null);
		// With no store entry, send starts nothing and shows exactly one toast instead.
		assertNull(shadowOf(backs).getNextStartedActivity());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
