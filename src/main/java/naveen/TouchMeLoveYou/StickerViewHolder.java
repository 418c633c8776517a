/*
 * Keeps the sticker_preview drawee from an inflated item so the adapter can size and bind it
 * without repeated lookups.
 */
package naveen.TouchMeLoveYou;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final SimpleDraweeView preview;

    public StickerViewHolder(View itemView) {
        super(itemView);
        preview = (SimpleDraweeView)itemView.findViewById(R.id.sticker_preview);
    }
}
