/*
 * On each click, loads the txt9.ttf asset as a new Typeface and applies it to the
 * TBDGestureImageActivity's textPreview; nothing is cached between clicks.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Typeface;
import android.view.View;

public final class TbdFontTxt9Listener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public TbdFontTxt9Listener(TBDGestureImageActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        Typeface font9 = Typeface.createFromAsset(activity.getAssets(), "txt9.ttf");
    	activity.textPreview.setTypeface(font9);
    }
}
