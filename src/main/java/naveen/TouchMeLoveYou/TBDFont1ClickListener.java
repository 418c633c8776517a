/*
 * Applies the txt1.ttf asset font to TBDGestureImageActivity's textPreview on click.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TBDFont1ClickListener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;

    public TBDFont1ClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typeface is loaded from assets anew on every click rather than cached.
        Typeface type = Typeface.createFromAsset(activity.getAssets(),"txt1.ttf");
        activity.textPreview.setTypeface(type);
    }
}
