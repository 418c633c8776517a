/*
 * On each click, loads the txt3.ttf asset as a new Typeface and applies it to the SimpleActivity's
 * overlayText; nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class SimpleFontTxt3Listener implements View.OnClickListener {
    public final SimpleActivity activity;
    public SimpleFontTxt3Listener(SimpleActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        
        Typeface font3 = Typeface.createFromAsset(activity.getAssets(), "txt3.ttf");
	    activity.overlayText.setTypeface(font3);
    }
}
