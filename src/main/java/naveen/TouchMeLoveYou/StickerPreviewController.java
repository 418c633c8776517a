/*
 * RecyclerView adapter that shows a sticker pack's images as square tiles and coordinates a
 * separate enlarged preview view. Each tile click goes to ThumbnailPreviewClickListener along with
 * its position and holder. While the adapter is attached, a scroll listener hides the preview as
 * soon as the list actually moves. recyclerView holds a value only between attach and detach.
 * placeholderView must be assigned before any scroll that happens while the preview is visible.
 */
package naveen.TouchMeLoveYou;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class StickerPreviewController extends RecyclerView.Adapter {

    public final int stickerSize;
    public final int padding;
    public final LayoutInflater inflater;
    public final int errorImageRes;
    public final StickerPack stickerPack;
    public final SimpleDraweeView previewView;

    public RecyclerView recyclerView;
    public View placeholderView;
    public float lastX;
    public float lastY;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // RecyclerView also calls onScrolled with zero deltas after layout changes; only real
            // movement hides the preview.
            if (dx != 0 || dy != 0) {
                updatePreviewVisibility();
            }
        }
    };

    public StickerPreviewController(LayoutInflater inflater, int stickerSize, int padding, StickerPack stickerPack, SimpleDraweeView previewView) {
        this.stickerSize = stickerSize;
        this.padding = padding;
        this.inflater = inflater;
        this.errorImageRes = R.drawable.sticker_error;
        this.stickerPack = stickerPack;
        this.previewView = previewView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The listener is added here and removed on detach, so it is registered only while the
        // adapter is attached.
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(this.scrollListener);
        this.recyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sticker_image_item, parent, false);
        StickerViewHolder viewHolder = new StickerViewHolder(view);

        ViewGroup.LayoutParams layoutParams = viewHolder.preview.getLayoutParams();
        // Each tile is fixed to a stickerSize square, and the padding then insets the image inside
        // it.
        layoutParams.width = layoutParams.height = stickerSize;
        viewHolder.preview.setLayoutParams(layoutParams);
        viewHolder.preview.setPadding(padding, padding, padding, padding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder)viewHolder;
        // The error drawable is set before the sticker URI, so a recycled holder does not keep the
        // previous sticker's image.
        holder.preview.setImageResource(errorImageRes);
        // The URI comes from the pack identifier plus the file name of the sticker at this
        // position.
        holder.preview.setImageURI(StickerUriBuilder.buildUri(stickerPack.identifier, stickerPack.stickers.get(position).imageFileName));
        holder.preview.setOnClickListener(new ThumbnailPreviewClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return stickerPack.stickers.size();
    }

    /**
     * Acts only while the preview is visible: it swaps the preview for the placeholder and makes
     * the list fully opaque again.
     */
    public void updatePreviewVisibility() {
        if (previewView != null && previewView.getVisibility() == View.VISIBLE) {
            if (previewView != null) {
                placeholderView.setVisibility(View.VISIBLE);
                previewView.setVisibility(View.INVISIBLE);
            }
            recyclerView.setAlpha(1);
        }
    }
}
