/*
 * Each click builds a new Typeface from txt1.ttf in the activity's assets and applies it to the
 * activity's textPreview. The listener keeps only the activity it was given.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Sets the Hindi editor's preview to the txt1.ttf asset font.
 */
public final class OnFontClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public OnFontClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(), "txt1.ttf"));
    }
}
