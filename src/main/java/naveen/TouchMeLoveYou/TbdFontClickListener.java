package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Sets the preview text to the font bundled as txt4.ttf in the app assets.
 */
public final class TbdFontClickListener implements View.OnClickListener {

    public final TBDGestureImageActivity activity;

    public TbdFontClickListener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // createFromAsset throws if the asset file is missing.
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "txt4.ttf");
        activity.textPreview.setTypeface(face);
    }
}
