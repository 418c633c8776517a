/*
 * Opens a ColorPickerDialog over the activity, starting from the colour saved under the "color"
 * key in default shared preferences, or opaque black (MEASURED_STATE_MASK, 0xFF000000) when none
 * is stored.
 */
package naveen.TouchMeLoveYou;

import android.preference.PreferenceManager;
import android.view.View;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final SimpleActivity activity;

    public void onClick(View view) {
        new ColorPickerDialog(this.activity, activity, PreferenceManager.getDefaultSharedPreferences(this.activity).getInt("color", View.MEASURED_STATE_MASK)).show();
    }

    public ColorPickerClickListener(SimpleActivity simpleActivity) {
        this.activity = simpleActivity;
    }
}
