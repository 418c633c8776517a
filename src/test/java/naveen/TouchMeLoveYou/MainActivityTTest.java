/*
 * Covers the text-input screen, which returns what was typed as a result, and its help screen,
 * which follows the chosen language and closes on back.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTTest {

	@Test
	public void okReturnsTheTypedTextAsHindi() {
		MainActivityT activity = Robolectric.buildActivity(MainActivityT.class).setup().get();
		// Devanagari text, which must come back as typed under the "hindi" extra.
		activity.input.setText("मेरा प्यार");
		activity.findViewById(R.id.text_ok).performClick();

		ShadowActivity shadow = shadowOf(activity);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("मेरा प्यार", shadow.getResultIntent().getStringExtra("hindi"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpOpensTheHelpOfTheChosenLanguage() {
		MainActivityT activity = Robolectric.buildActivity(MainActivityT.class).setup().get();
		// Spinner position 1 is expected to be Telugu, passed on as paramName.
		activity.language.setSelection(1);
		activity.findViewById(R.id.text_help).performClick();

		Intent help = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpMainActivityT.class.getName(), help.getComponent().getClassName());
		assertEquals("Telugu", help.getStringExtra("paramName"));
		// Starting help with the very intent the button sent checks that the extra is read.
		HelpMainActivityT telugu = Robolectric.buildActivity(HelpMainActivityT.class, help).setup().get();
		// The Telugu help is expected to put two children in its root group.
		assertEquals(1 + 1, ((android.view.ViewGroup) telugu.findViewById(R.id.rootViewGroup)).getChildCount());
	}

	@Test
	public void helpWithoutExtrasClosesOnBack() {
		// Without any extras the help screen must still open, and back finishes it.
		HelpMainActivityT help = Robolectric.buildActivity(HelpMainActivityT.class).setup().get();
		help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(help.isFinishing());
	}
}
