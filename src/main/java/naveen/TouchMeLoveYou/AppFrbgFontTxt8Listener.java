package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Switches the overlay text to the txt8.ttf asset. createFromAsset throws if the asset is absent.
 */
public final class AppFrbgFontTxt8Listener implements View.OnClickListener {
    public final AppFrbgSimpleActivity activity;
    public AppFrbgFontTxt8Listener(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        
        Typeface font8 = Typeface.createFromAsset(activity.getAssets(), "txt8.ttf");
        activity.overlayText.setTypeface(font8);
	    String lsurl=AppFrbgSimpleActivity.lastPath;
    }
}
