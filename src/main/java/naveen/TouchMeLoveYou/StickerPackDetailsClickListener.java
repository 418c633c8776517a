/*
 * On click, passes the identifier and name of the activity's stickerPack to its sendPack method,
 * so stickerPack must be set before any click.
 */
package naveen.TouchMeLoveYou;

import android.view.View;

public final class StickerPackDetailsClickListener implements View.OnClickListener {
    public final StickerPackDetailsActivity activity;

    public void onClick(View view) {
        this.activity.sendPack(this.activity.stickerPack.identifier, this.activity.stickerPack.name);
    }

    public StickerPackDetailsClickListener(StickerPackDetailsActivity stickerPackDetailsActivity) {
        this.activity = stickerPackDetailsActivity;
    }
}
