/*
 * Applies the txt15.ttf asset font to the TBDGestureImageActivity preview text on each click,
 * creating the Typeface from the activity's asset manager every time.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TbdGestureFont15Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt15.ttf"));
    }

    public TbdGestureFont15Listener(TBDGestureImageActivity tBDGestureImageActivity) {
        this.activity = tBDGestureImageActivity;
    }
}
