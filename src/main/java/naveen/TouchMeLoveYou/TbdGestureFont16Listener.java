/*
 * On click, reads the bundled txt16.ttf asset into a new Typeface and assigns it to the preview
 * text view of the TBDGestureImageActivity it holds.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TbdGestureFont16Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt16.ttf"));
    }

    public TbdGestureFont16Listener(TBDGestureImageActivity tBDGestureImageActivity) {
        this.activity = tBDGestureImageActivity;
    }
}
