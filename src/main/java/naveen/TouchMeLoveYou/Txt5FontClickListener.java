/*
 * Each click loads txt5.ttf from the app assets and sets it on SimpleActivity's overlay text,
 * creating a new Typeface every time.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class Txt5FontClickListener implements View.OnClickListener {
    public final SimpleActivity activity;
    public Txt5FontClickListener(SimpleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "txt5.ttf");
        activity.overlayText.setTypeface(tf);
    }
}
