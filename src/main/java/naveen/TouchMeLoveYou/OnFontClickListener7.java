/*
 * Each click builds a new Typeface from txt7.ttf in the activity's assets and applies it to the
 * activity's textPreview. The listener keeps only the activity reference it was constructed with.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

/**
 * Sets the Hindi editor's preview to the txt7.ttf asset font.
 */
public final class OnFontClickListener7 implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public OnFontClickListener7(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textPreview.setTypeface(Typeface.createFromAsset(activity.getAssets(), "txt7.ttf"));
    }
}
