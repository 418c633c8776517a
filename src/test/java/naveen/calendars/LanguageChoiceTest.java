/*
 * Checks the language choice. Tapping the first row of CldrListViewExampleActivity stores
 * "English" under "item" in the default preferences, opens CldrDemo0 and finishes the list.
 * CldrDemo0 then shows the stored name over today's date, written in the full style of the
 * matching locale.
 */
package naveen.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

	@Test
	public void aTappedLanguageIsStoredAndTheDateShowsInIt() {
		CldrListViewExampleActivity list = Robolectric.buildActivity(CldrListViewExampleActivity.class).setup().get();
		ListView listView = list.findViewById(R.id.listview);
		// populateItems creates the row views, so child 0 exists to be clicked.
		shadowOf(listView).populateItems();
		listView.performItemClick(listView.getChildAt(0), 0, 0);
		// A simulated second passes so that any delayed work after the tap runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(list);
		assertEquals("English", preferences.getString("item", null));
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(CldrDemo0.class.getName(), next.getComponent().getClassName());
		assertTrue(list.isFinishing());

		// Name and position 21 are stored together, and the expected date is German.
		preferences.edit().putString("item", "Germany Deutsche German").putInt("position", 21).commit();
		CldrDemo0 demo = Robolectric.buildActivity(CldrDemo0.class).setup().get();
		// The date view is read as the first child of the content root.
		TextView shown = (TextView) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
		// The expected text is formatted the same way, with Locale.GERMAN and DateFormat.FULL.
		String german = DateFormat.getDateInstance(DateFormat.FULL, Locale.GERMAN).format(new Date());
		assertEquals("Germany Deutsche German\n" + german, shown.getText().toString());
	}
}
