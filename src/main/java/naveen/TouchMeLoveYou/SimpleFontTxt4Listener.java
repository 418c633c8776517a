/*
 * On each click, loads the txt4.ttf asset as a new Typeface and applies it to the SimpleActivity's
 * overlayText; nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class SimpleFontTxt4Listener implements View.OnClickListener {
    public final SimpleActivity activity;
    public SimpleFontTxt4Listener(SimpleActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        
        Typeface font4 = Typeface.createFromAsset(activity.getAssets(), "txt4.ttf");
	    activity.overlayText.setTypeface(font4);
    }
}
