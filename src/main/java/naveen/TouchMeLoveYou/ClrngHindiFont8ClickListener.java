/*
 * Sets ClrngHindiFrbgSimpleActivity's textPreview to the txt8.ttf asset font on click.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class ClrngHindiFont8ClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public ClrngHindiFont8ClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a fresh Typeface from assets; createFromAsset throws if txt8.ttf is
        // absent.
        Typeface type = Typeface.createFromAsset(activity.getAssets(),"txt8.ttf");
        activity.textPreview.setTypeface(type);
    }
}
