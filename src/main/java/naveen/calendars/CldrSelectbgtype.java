/*
 * Lets the user step through the calendar backgrounds in a preview and save one. The index is
 * loaded on create, moved by next and previous, and written back by set, which then closes the
 * screen.
 */
package naveen.calendars;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import naveen.TouchMeLoveYou.R;

/**
 * Calendar theme picker. The chosen index is stored as a string under "set_cldr" in
 * "cube2settings", where CldrShutterActivity reads it.
 */
public class CldrSelectbgtype extends Activity {

	/**
	 * A saved "set_cldr" value is an index into this array, so reordering or removing entries
	 * changes which theme it shows.
	 */
	public static final int[] THEMES = { R.drawable.back3, R.drawable.back4, R.drawable.back5, R.drawable.back6,
			R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10, R.drawable.back11,
			R.drawable.back12, R.drawable.back13, R.drawable.back14 };
	public int themeIndex;
	public ImageView preview;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cldrselectbg);
		preview = (ImageView) findViewById(R.id.cldrpreview);
		themeIndex = Integer.parseInt(getSharedPreferences("cube2settings", 0).getString("set_cldr", "0"));
		preview.setImageResource(THEMES[themeIndex]);
	}

	public void next(View v) {
		// Wraps forward: from 11, (11 + 1) % 12 gives 0.
		themeIndex = (themeIndex + 1) % THEMES.length;
		preview.setImageResource(THEMES[themeIndex]);
	}

	public void previous(View v) {
		// Adding the length first keeps the value non-negative: from 0, (0 + 12 - 1) % 12 gives
		// 11.
		themeIndex = (themeIndex + THEMES.length - 1) % THEMES.length;
		preview.setImageResource(THEMES[themeIndex]);
	}

	public void set(View v) {
		SharedPreferences.Editor editor = getSharedPreferences("cube2settings", 0).edit();
		editor.putString("set_cldr", String.valueOf(themeIndex));
		// commit writes synchronously, so the value is stored before finish closes the screen.
		editor.commit();
		Toast.makeText(getApplicationContext(), "Calendar Theme Set", Toast.LENGTH_SHORT).show();
		finish();
	}
}
