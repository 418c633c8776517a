/*
 * On click, creates a Typeface from the bundled txt4.ttf asset and applies it to the textPreview
 * field of the owning ClrngHindiFrbgSimpleActivity.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class ClrngHindiFont4Listener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt4.ttf"));
    }

    public ClrngHindiFont4Listener(ClrngHindiFrbgSimpleActivity clrngHindiFrbgSimpleActivity) {
        this.activity = clrngHindiFrbgSimpleActivity;
    }
}
