package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Sets the overlay text to the font bundled as txt4.ttf in the app assets.
 */
public final class SimpleFontClickListener4 implements View.OnClickListener {

    public final SimpleActivity activity;

    public SimpleFontClickListener4(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // createFromAsset throws if the asset file is missing.
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "txt4.ttf");
        activity.overlayText.setTypeface(face);
    }
}
