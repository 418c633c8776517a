/*
 * On click, sets colorTarget on the shared TBDGestureImageActivity to 0 and shows a
 * ColorPickerDialog built from the activity and a stored colour.
 */
package naveen.TouchMeLoveYou;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class AppFrbgColorPickerListener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public AppFrbgColorPickerListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorTarget = 0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Falls back to opaque black (0xFF000000) when default preferences hold no "color" value.
        int pickedColor = prefs.getInt("color", 0xFF000000);
        new ColorPickerDialog(activity, activity, pickedColor).show();
    }
}
