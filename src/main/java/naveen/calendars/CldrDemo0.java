package naveen.calendars;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the language chosen in CldrListViewExampleActivity with today's date written in it.
 */
public class CldrDemo0 extends Activity {

	/**
	 * Language tags in the order of CldrListViewExampleActivity's list, so a stored "position"
	 * picks its language.
	 */
	public static final String[] LANGUAGES = { "en", "hi", "te", "ta", "kn", "ml", "or", "ur", "mr", "gu", "pa",
			"bn", "ar", "si", "pt-BR", "ru", "es-MX", "th", "vi", "fil", "ja", "de", "tr", "fa", "ms", "af", "zh" };

	/**
	 * Today's date, written in the chosen language (English until one is chosen).
	 */
	public static String today(Context context) {
		int position = PreferenceManager.getDefaultSharedPreferences(context).getInt("position", 0);
		Locale locale = Locale.forLanguageTag(LANGUAGES[position]);
		return DateFormat.getDateInstance(DateFormat.FULL, locale).format(new Date());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		TextView text = new TextView(this);
		text.setTextSize(24);
		text.setText(preferences.getString("item", "English") + "\n" + today(this));
		setContentView(text);
	}
}
