/*
 * Whenever its view is clicked, reads txt6.ttf from the activity's assets into a Typeface and sets
 * it on the ClrngHindiFrbgSimpleActivity textPreview.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class ClrngHindiFont6Listener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;

    public void onClick(View view) {
        this.activity.textPreview.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt6.ttf"));
    }

    public ClrngHindiFont6Listener(ClrngHindiFrbgSimpleActivity clrngHindiFrbgSimpleActivity) {
        this.activity = clrngHindiFrbgSimpleActivity;
    }
}
