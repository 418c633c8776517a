/*
 * Click handler for the Hindi frame screen that loads the asset font txt4.ttf and applies it to
 * that activity's textPreview view.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class ClrngHindiFontClickListener implements View.OnClickListener {

    /**
     * Activity whose assets and textPreview field each click reads; kept for the listener's
     * lifetime.
     */
    public final ClrngHindiFrbgSimpleActivity activity;

    public ClrngHindiFontClickListener(ClrngHindiFrbgSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "txt4.ttf");
        activity.textPreview.setTypeface(face);
    }
}
