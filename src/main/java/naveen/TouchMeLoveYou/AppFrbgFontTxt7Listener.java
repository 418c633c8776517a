/*
 * On each click, loads the txt7.ttf asset as a new Typeface and applies it to the
 * TBDGestureImageActivity's textPreview; nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class AppFrbgFontTxt7Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public AppFrbgFontTxt7Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        
        Typeface font7 = Typeface.createFromAsset(activity.getAssets(), "txt7.ttf");
        activity.textPreview.setTypeface(font7);
    }
}
