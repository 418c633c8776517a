/*
 * Sets ClrngHindiFrbgSimpleActivity's textPreview to the txt2.ttf asset font on click.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class ClrngHindiFont2ClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public ClrngHindiFont2ClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typeface is loaded from assets anew on every click rather than cached.
        Typeface type = Typeface.createFromAsset(activity.getAssets(),"txt2.ttf");
        activity.textPreview.setTypeface(type);
    }
}
