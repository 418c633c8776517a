package naveen.TouchMeLoveYou;

import android.preference.PreferenceManager;
import android.view.View;

/**
 * Opens the colour wheel for the text colour of the Hindi editor's preview.
 */
public final class OnFontColorBtnClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public OnFontColorBtnClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorTarget = 0;
        new ColorPickerDialog(activity, activity, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color", 0xFF000000)).show();
    }
}
