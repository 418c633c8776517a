package naveen.TouchMeLoveYou;

import android.preference.PreferenceManager;
import android.view.View;

/**
 * Opens the colour wheel for the shadow colour of the Hindi editor's preview.
 */
public final class OnShadowColorBtnClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public OnShadowColorBtnClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorTarget = 1;
        new ColorPickerDialog(activity, activity, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color", 0xFF000000)).show();
    }
}
