/*
 * Tests the nail art gallery. Drags on CurlView turn pages forward or back. Short drags do
 * nothing, and there is no page before index 0 or after index 10. selectedDesign tracks the design
 * on show, one above the page index in the case checked. The refresh button shares the design as
 * an image. The cancel button, after a confirming dialog, stores the design under "ownkiss" and
 * opens the live wallpaper preview.
 */
package naveen.ziperlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
public class NailArtGalleryTest {

	/** Drags across the page from fraction from to fraction to of its width and lets it settle. */
	private static void drag(CurlView curl, float from, float to) {
		long t = SystemClock.uptimeMillis();
		// Drags along the vertical middle of the view, so only horizontal movement counts.
		float y = curl.getHeight() / 2f;
		curl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, curl.getWidth() * from, y, 0));
		curl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, curl.getWidth() * to, y, 0));
		curl.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, curl.getWidth() * to, y, 0));
		// One simulated second lets the curl animation finish and the page index update.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aPageTurnShowsTheNextDesignWhichShareSends() {
		CurlActivity gallery = Robolectric.buildActivity(CurlActivity.class).setup().get();
		CurlView curl = gallery.findViewById(R.id.curl);
		assertEquals(1, CurlActivity.selectedDesign);

		// Dragging from 90% to 20% of the width turns forward to index 1 and design 2.
		drag(curl, 0.9f, 0.2f);
		assertEquals(1, curl.getCurrentIndex());
		assertEquals(2, CurlActivity.selectedDesign);
		// A drag of only a tenth of the width leaves the page where it is.
		drag(curl, 0.9f, 0.8f);
		assertEquals(1, curl.getCurrentIndex());

		gallery.findViewById(R.id.refresh).performClick();
		Intent share = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
	}

	@Test
	public void noPageBeyondTheFirstOrTheLast() {
		CurlActivity gallery = Robolectric.buildActivity(CurlActivity.class).setup().get();
		CurlView curl = gallery.findViewById(R.id.curl);
		// A backward drag on the first page stays at index 0.
		drag(curl, 0.1f, 0.9f);
		assertEquals(0, curl.getCurrentIndex());

		curl.setCurrentIndex(10);
		drag(curl, 0.9f, 0.1f);
		// Index 10 has no next page, while a backward drag from it reaches 9.
		assertEquals(10, curl.getCurrentIndex());
		drag(curl, 0.1f, 0.9f);
		assertEquals(9, curl.getCurrentIndex());
	}

	@Test
	public void setAsLiveWallpaperStoresTheDesignAndOpensThePreview() {
		CurlActivity gallery = Robolectric.buildActivity(CurlActivity.class).setup().get();
		((CurlView) gallery.findViewById(R.id.curl)).setCurrentIndex(3);

		gallery.findViewById(R.id.cancel).performClick();
		// The cancel button opens a confirmation dialog whose positive button does the actual
		// setting.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Index 3 is expected to store "bg34".
		assertEquals("bg34", gallery.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
		Intent preview = shadowOf(gallery).getNextStartedActivity();
		ComponentName service = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals("naveen.TouchMeLoveYou", service.getPackageName());
		assertNotNull(service.getClassName());
	}
}
