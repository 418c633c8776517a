/*
 * Each click loads txt11.ttf from the activity's assets into a new Typeface and sets it on that
 * activity's textPreview. Nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Switches the preview text to the txt11.ttf asset.
 */
public final class FontTxt11Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public FontTxt11Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.textPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(), "txt11.ttf"));
    }
}
