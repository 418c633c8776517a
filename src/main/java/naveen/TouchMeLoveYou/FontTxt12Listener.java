/*
 * Each click loads txt12.ttf from the activity's assets into a new Typeface and sets it on that
 * activity's textPreview. Nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Switches the preview text to the txt12.ttf asset.
 */
public final class FontTxt12Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public FontTxt12Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.textPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(), "txt12.ttf"));
    }
}
