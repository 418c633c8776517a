/*
 * Walks the beauty tips screens: a list of 23 tips passes the clicked position as stateId to
 * Beautytipslist. That page loads the tip's HTML asset into a WebView and shares its text as plain
 * text with the markup stripped.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautyTipsTest {

	@Test
	public void aTipOpensItsPageAndShareSendsThePageTextWithoutMarkup() {
		BeautyActivity list = Robolectric.buildActivity(BeautyActivity.class).setup().get();
		ListView tips = list.findViewById(R.id.netilist);
		assertEquals(23, tips.getAdapter().getCount());
		// Position 7 goes straight into the stateId extra, so a tip's page is chosen by its list
		// position.
		tips.performItemClick(null, 7, 7);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(7, next.getIntExtra("stateId", -1));

		Beautytipslist page = Robolectric.buildActivity(Beautytipslist.class, next).setup().get();
		assertEquals("file:///android_asset/pumpkin_face_pack .html", shadowOf((WebView) page.findViewById(R.id.chapweb)).getLastLoadedUrl());
		page.findViewById(R.id.share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// Only the visible text is sent; trim() allows for whitespace left around it once the tags
		// are removed.
		assertEquals("Face Pack", share.getStringExtra(Intent.EXTRA_TEXT).trim());
	}
}
