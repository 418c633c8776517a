/*
 * Each click loads txt2.ttf from the activity's assets into a new Typeface and sets it on that
 * activity's textPreview. Nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Switches the preview text to the txt2.ttf asset.
 */
public final class FontTxt2Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public FontTxt2Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.textPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(), "txt2.ttf"));
    }
}
