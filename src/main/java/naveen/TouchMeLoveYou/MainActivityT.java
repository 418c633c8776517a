package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Text entry of the editors' text button (request 12). OK returns the typed text in the "hindi"
 * extra; help opens HelpMainActivityT for the language chosen in the spinner.
 */
public class MainActivityT extends Activity {
	public EditText input;
	public Spinner language;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivityt);
		input = (EditText) findViewById(R.id.hindi_text);
		language = (Spinner) findViewById(R.id.language);
	}

	public void ok(View v) {
		setResult(RESULT_OK, new Intent().putExtra("hindi", input.getText().toString()));
		finish();
	}

	public void help(View v) {
		Intent help = new Intent(this, HelpMainActivityT.class);
		help.putExtra("paramName", language.getSelectedItem().toString());
		startActivity(help);
	}
}
