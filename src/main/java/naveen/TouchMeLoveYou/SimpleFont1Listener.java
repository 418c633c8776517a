/*
 * On click, creates a Typeface from the txt1.ttf asset and applies it to the SimpleActivity
 * overlay text.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class SimpleFont1Listener implements View.OnClickListener {
    public final SimpleActivity activity;

    public void onClick(View view) {
        this.activity.overlayText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "txt1.ttf"));
    }

    public SimpleFont1Listener(SimpleActivity simpleActivity) {
        this.activity = simpleActivity;
    }
}
