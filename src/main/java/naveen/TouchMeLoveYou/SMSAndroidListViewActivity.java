/*
 * Builds a ListView in code from the love_messages string array, with no layout file. A tap sends
 * the chosen message through a plain-text ACTION_SEND chooser.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Love messages; tapping one shares its text.
 */
public class SMSAndroidListViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// messages is final so the anonymous listener can index it. The adapter shows the array in
		// order, so a tap's position is also the message's index.
		final String[] messages = getResources().getStringArray(R.array.love_messages);
		ListView messageList = new ListView(this);
		messageList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages));
		messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, messages[position]);
				// The chooser asks for the target app on every share and carries the
				// share_message_title string as its title.
				startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_message_title)));
			}
		});
		setContentView(messageList);
	}
}
