/*
 * Each click reads the txt15.ttf asset into a new Typeface and sets it on the preview text of the
 * TBDGestureImageActivity it was given.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class AppFrbgFont15Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt15.ttf"));
    }

    public AppFrbgFont15Listener(TBDGestureImageActivity appFrbgSimpleActivity) {
        this.activity = appFrbgSimpleActivity;
    }
}
