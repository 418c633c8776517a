package naveen.TouchMeLoveYou;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Toggles the enlarged preview for one sticker. If it is showing, a tap hides it. Otherwise it is
 * placed over the tapped item and shown.
 */
public final class ThumbnailPreviewClickListener implements View.OnClickListener {

    public final StickerPreviewController controller;
    /**
     * Must still be a valid index into the pack's sticker list, or the lookup below throws.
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
        SimpleDraweeView stickerView = holderRef.stickerPreviewView;
        View expandedView = controller.expandedStickerPreview;
        // A tap while the preview is visible only hides it; the next tap opens it again.
        if (expandedView != null && expandedView.getVisibility() == View.VISIBLE) {
            controller.hideExpandedStickerPreview();
        } else {
            controller.clickedStickerView = stickerView;
            if (controller.expandedStickerPreview != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) controller.recyclerView.getLayoutParams();
                int leftMargin = layoutParams.leftMargin;
                int rightMargin = layoutParams.rightMargin;
                int listWidth = controller.recyclerView.getWidth();
                int listHeight = controller.recyclerView.getHeight();
                // Holder of the clicked item; may be null
                RecyclerView.ViewHolder clickedHolder = (StickerViewHolder) controller.recyclerView.G(itemPosition);
                if (clickedHolder == null) {
                    controller.hideExpandedStickerPreview();
                } else {
                    controller.clickedStickerView = clickedHolder.itemView;
                    // Item X is relative to the list, so the list's left margin is added.
                    float left = controller.clickedStickerView.getX() + leftMargin;
                    float centerX = controller.clickedStickerView.getWidth() / 2.0F + left;
                    float top = controller.clickedStickerView.getY();
                    float centerY = controller.clickedStickerView.getHeight() / 2.0F + top;
                    // Center the enlarged preview over the clicked sticker, then keep it inside the list
                    controller.expandedPreviewX = centerX - controller.expandedStickerPreview.getWidth() / 2.0F;
                    controller.expandedPreviewY = centerY - controller.expandedStickerPreview.getHeight() / 2.0F;
                    // Clamp to the top-left first, then shift back by any overflow past the right
                    // or bottom edge. With a preview 300 wide at X 500, a list 700 wide and a
                    // right margin of 20, the overflow is 80 and X becomes 420. A preview wider
                    // than the list can end at a negative X.
                    controller.expandedPreviewX = Math.max(controller.expandedPreviewX, 0.0F);
                    controller.expandedPreviewY = Math.max(controller.expandedPreviewY, 0.0F);
                    float overflowX = Math.max(controller.expandedPreviewX + controller.expandedStickerPreview.getWidth() - listWidth - rightMargin, 0.0F);
                    float overflowY = Math.max(controller.expandedPreviewY + controller.expandedStickerPreview.getHeight() - listHeight, 0.0F);
                    controller.expandedPreviewX -= overflowX;
                    controller.expandedPreviewY -= overflowY;
                    controller.expandedStickerPreview.setX(controller.expandedPreviewX);
                    controller.expandedStickerPreview.setY(controller.expandedPreviewY);
                }
                StickerPack stickerPack = controller.stickerPack;
                Uri uri = StickerAssetUris.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(itemPosition).imageFileName);
                i3.b_2 controllerBuilder = d3.b_2.c.get().e(uri);
                controllerBuilder.e = true;
                i3.a_2 draweeController = controllerBuilder.a();
                // The placeholder is set before the new image controller is attached.
                controller.expandedStickerPreview.setImageResource(controller.placeholderImageResource);
                controller.expandedStickerPreview.setController(draweeController);
                controller.expandedStickerPreview.setVisibility(View.VISIBLE);
                // The list stays dimmed to 20% while the preview shows.
                controller.recyclerView.setAlpha(0.2F);
                controller.expandedStickerPreview.setOnClickListener(new PreviewDismissClickListener(controller));
            }
        }
    }
}
