/*
 * Opens a ColorPickerDialog for TBDGestureImageActivity with colorTarget set to 0, seeded from the
 * int stored under "color" in default preferences.
 */
package naveen.TouchMeLoveYou;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class TBDColorPickerZeroListener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public TBDColorPickerZeroListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the dialog opens; TBDColorPickerOneListener writes 1 here instead.
        activity.colorTarget = 0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int pickedColor = prefs.getInt("color", 0xFF000000);
        new ColorPickerDialog(activity, activity, pickedColor).show();
    }
}
