/*
 * Sets ClrngHindiFrbgSimpleActivity's textPreview to the txt4.ttf asset font on click.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class ClrngHindiFont4ClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public ClrngHindiFont4ClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typeface is loaded from assets anew on every click rather than cached.
        Typeface type = Typeface.createFromAsset(activity.getAssets(),"txt4.ttf");
        activity.textPreview.setTypeface(type);
    }
}
