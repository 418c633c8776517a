package naveen.TouchMeLoveYou;

import android.view.View;

/**
 * Closes the sticker and text strips and shares the last saved picture.
 */
public final class FacebookButtonListener implements View.OnClickListener {

    public final PipGestureImageActivity activity;

    public FacebookButtonListener(PipGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.textLayout.setVisibility(View.INVISIBLE);
        activity.shares(v);
    }
}
