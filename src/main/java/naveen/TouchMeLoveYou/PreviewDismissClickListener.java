/*
 * Click handler placed on the enlarged sticker preview; a tap hands off to the controller's
 * updatePreviewVisibility, the same call the thumbnail listener makes when a preview is open.
 */
package naveen.TouchMeLoveYou;

import android.view.View;

public final class PreviewDismissClickListener implements View.OnClickListener {

    public final StickerPreviewController controller;

    public PreviewDismissClickListener(StickerPreviewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        controller.updatePreviewVisibility();
    }
}
