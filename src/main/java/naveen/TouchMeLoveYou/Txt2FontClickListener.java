/*
 * Each click loads txt2.ttf from the app assets and sets it on ClrngHindiFrbgSimpleActivity's text
 * preview, creating a new Typeface every time.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class Txt2FontClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;
    public Txt2FontClickListener(ClrngHindiFrbgSimpleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Typeface tf = android.graphics.Typeface.createFromAsset(activity.getAssets(), "txt2.ttf");
        activity.textPreview.setTypeface(tf);
    }
}
