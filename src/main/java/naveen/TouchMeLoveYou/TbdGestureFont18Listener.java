/*
 * Sets the preview text of the held TBDGestureImageActivity to the txt18.ttf asset font, building
 * that Typeface again each time the view is clicked.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TbdGestureFont18Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt18.ttf"));
    }

    public TbdGestureFont18Listener(TBDGestureImageActivity tBDGestureImageActivity) {
        this.activity = tBDGestureImageActivity;
    }
}
