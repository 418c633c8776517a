/*
 * Swaps the TBDGestureImageActivity preview text to the txt17.ttf asset font whenever the view it
 * listens to is clicked, rebuilding the Typeface each time.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class AppFrbgFont17Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt17.ttf"));
    }

    public AppFrbgFont17Listener(TBDGestureImageActivity appFrbgSimpleActivity) {
        this.activity = appFrbgSimpleActivity;
    }
}
