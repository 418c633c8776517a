/*
 * Toggles an enlarged preview of one sticker in a list. If the controller's preview view is
 * already visible, a click just calls updatePreviewVisibility. Otherwise the preview is centered
 * over the clicked item and clamped inside the list. Fresco then loads the sticker's image into it
 * with animations auto-playing, the list is dimmed, and a tap on the preview calls
 * updatePreviewVisibility again. The placeholder view and the last preview coordinates are written
 * into shared controller fields.
 */
package naveen.TouchMeLoveYou;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ThumbnailPreviewClickListener implements View.OnClickListener {

    public final StickerPreviewController controller;
    /**
     * Adapter position of the clicked sticker; it is used both to find the item's holder and to
     * index stickerPack.stickers.
     */
    public final int itemPosition;
    public final StickerViewHolder holderRef;

    public ThumbnailPreviewClickListener(StickerPreviewController controller, int itemPosition, StickerViewHolder holderRef) {
        this.controller = controller;
        this.itemPosition = itemPosition;
        this.holderRef = holderRef;
    }

    @Override
    public final void onClick(View v) {
        SimpleDraweeView stickerView = holderRef.preview;
        View expandedView = controller.previewView;
        if (expandedView != null && expandedView.getVisibility() == View.VISIBLE) {
            controller.updatePreviewVisibility();
        } else {
            // The holder's preview is stored first, so placeholderView is set even when
            // previewView is null or the item's holder is not found.
            controller.placeholderView = stickerView;
            if (controller.previewView != null) {
                // The list's margins shift the preview: the left margin is added to the item's x,
                // and the right margin widens the allowed right edge. The cast requires
                // MarginLayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controller.recyclerView.getLayoutParams();
                int leftMargin = layoutParams.leftMargin;
                int rightMargin = layoutParams.rightMargin;
                int listWidth = controller.recyclerView.getWidth();
                int listHeight = controller.recyclerView.getHeight();
                // Holder of the clicked item; may be null
                RecyclerView.ViewHolder clickedHolder = controller.recyclerView.findViewHolderForAdapterPosition(itemPosition);
                // With no holder for the position, updatePreviewVisibility is called and
                // positioning is skipped, but the image below is still loaded and shown.
                if (clickedHolder == null) {
                    controller.updatePreviewVisibility();
                } else {
                    controller.placeholderView = clickedHolder.itemView;
                    float left = controller.placeholderView.getX() + leftMargin;
                    float centerX = controller.placeholderView.getWidth() / 2.0F + left;
                    float top = controller.placeholderView.getY();
                    float centerY = controller.placeholderView.getHeight() / 2.0F + top;
                    // Center the enlarged preview over the clicked sticker, then keep it inside the list
                    controller.lastX = centerX - controller.previewView.getWidth() / 2.0F;
                    controller.lastY = centerY - controller.previewView.getHeight() / 2.0F;
                    // Clamps to the list. Negative values are first raised to 0. Then, for
                    // example, with list width 1000, right margin 0, preview width 400 and lastX
                    // 700, overflowX is 100 and lastX becomes 600.
                    controller.lastX = Math.max(controller.lastX, 0.0F);
                    controller.lastY = Math.max(controller.lastY, 0.0F);
                    float overflowX = Math.max(controller.lastX + controller.previewView.getWidth() - listWidth - rightMargin, 0.0F);
                    float overflowY = Math.max(controller.lastY + controller.previewView.getHeight() - listHeight, 0.0F);
                    controller.lastX -= overflowX;
                    controller.lastY -= overflowY;
                    controller.previewView.setX(controller.lastX);
                    controller.previewView.setY(controller.lastY);
                }
                StickerPack stickerPack = controller.stickerPack;
                // The sticker's uri is built from the pack identifier and the image file name at
                // itemPosition.
                Uri uri = StickerUriBuilder.buildUri(stickerPack.identifier, stickerPack.stickers.get(itemPosition).imageFileName);
                DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                // errorImageRes is set on the view before the Fresco controller for that uri is
                // attached.
                controller.previewView.setImageResource(controller.errorImageRes);
                controller.previewView.setController(draweeController);
                controller.previewView.setVisibility(View.VISIBLE);
                // The list stays at 0.2 alpha while the preview is open; a tap on the preview then
                // goes to PreviewDismissClickListener.
                controller.recyclerView.setAlpha(0.2F);
                controller.previewView.setOnClickListener(new PreviewDismissClickListener(controller));
            }
        }
    }
}
