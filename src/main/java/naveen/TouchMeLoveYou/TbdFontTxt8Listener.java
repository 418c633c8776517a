/*
 * On each click, loads the txt8.ttf asset as a new Typeface and applies it to the
 * TBDGestureImageActivity's textPreview; nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TbdFontTxt8Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public TbdFontTxt8Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        Typeface font8 = Typeface.createFromAsset(activity.getAssets(), "txt8.ttf");
    	activity.textPreview.setTypeface(font8);
    }
}
