/*
 * Each click loads txt6.ttf from the app assets and sets it on SimpleActivity's overlay text,
 * creating a new Typeface every time.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class Txt6FontClickListener implements View.OnClickListener {
    public final SimpleActivity activity;
    public Txt6FontClickListener(SimpleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "txt6.ttf");
        activity.overlayText.setTypeface(tf);
    }
}
