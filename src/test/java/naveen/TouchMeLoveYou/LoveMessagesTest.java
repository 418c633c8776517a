/*
 * Checks that tapping a message in the list opens a share chooser whose send intent carries that
 * message's text.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveMessagesTest {

	@Test
	public void aTapSharesThatMessage() {
		SMSAndroidListViewActivity activity = Robolectric.buildActivity(SMSAndroidListViewActivity.class).setup().get();
		// The list is taken as the first child of the content view.
		ListView messages = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		messages.performItemClick(null, 1, 1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Position 1 must share entry 1 of the love_messages array, so the list order follows the
		// array.
		assertEquals(activity.getResources().getStringArray(R.array.love_messages)[1], share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
