/*
 * On each click, loads the txt10.ttf asset as a new Typeface and applies it to the
 * TBDGestureImageActivity's textPreview; nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TbdFontTxt10Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public TbdFontTxt10Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
            Typeface font10 = Typeface.createFromAsset(activity.getAssets(), "txt10.ttf");
        	activity.textPreview.setTypeface(font10);
    }
}
