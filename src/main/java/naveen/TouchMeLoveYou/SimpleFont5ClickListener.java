/*
 * Switches SimpleActivity's overlayText to the txt5.ttf asset font when clicked.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class SimpleFont5ClickListener implements View.OnClickListener {
    public final SimpleActivity activity;

    public SimpleFont5ClickListener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new Typeface is created from assets on each click; nothing is cached.
        Typeface type = Typeface.createFromAsset(activity.getAssets(),"txt5.ttf");
        activity.overlayText.setTypeface(type);
    }
}
