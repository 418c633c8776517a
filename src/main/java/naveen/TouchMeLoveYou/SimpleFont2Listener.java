/*
 * Each click reads txt2.ttf from the activity's assets into a Typeface and sets it on
 * SimpleActivity's overlayText.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class SimpleFont2Listener implements View.OnClickListener {
    public final SimpleActivity activity;

    public void onClick(View view) {
        this.activity.overlayText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt2.ttf"));
    }

    public SimpleFont2Listener(SimpleActivity simpleActivity) {
        this.activity = simpleActivity;
    }
}
