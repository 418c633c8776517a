/*
 * RecyclerView adapter that fills one row per StickerPack with publisher, size and title text, up
 * to maxPreviewImages sticker previews, an add button reflecting pack.isAdded, and an animation
 * badge. Rows and add buttons get click listeners built from the pack; because holders are reused,
 * each bind resets every view it touches.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class StickerPackAdapter extends RecyclerView.Adapter {

    public List<StickerPack> packs;
    public final StickerPackListener listener;
    /**
     * Both default to 0 and are read at bind time; left at 0, rows show no previews and previews
     * get no extra spacing.
     */
    public int maxPreviewImages;
    public int availableWidth;

    public StickerPackAdapter(List<StickerPack> packs, StickerPackListener listener) {
        this.packs = packs;
        this.listener = listener;
    }

    @Override
    public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.sticker_packs_list_item, parent, false);
        return new StickerPackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerPackViewHolder holder = (StickerPackViewHolder) viewHolder;
        // Get the data model based on position
        final StickerPack pack = packs.get(position);
        // Set item views based on your views and data model
        Context context = holder.publisherView.getContext();

        holder.publisherView.setText(pack.publisher);
        holder.fileSizeView.setText(Formatter.formatShortFileSize(context, pack.size));
        holder.titleView.setText(pack.name);

        //set onclicklisteners
        holder.rootView.setOnClickListener(new StickerPackOpenClickListener(pack));

        //recycled view, remove the old image views
        holder.imageListLayout.removeAllViews();
        // Example: maxPreviewImages 5 with a pack of 3 stickers gives 3 previews; with 8 stickers
        // it gives 5.
        int previewCount = Math.min(maxPreviewImages, pack.stickers.size());
        for (int i = 0; i < previewCount; i++) {
            SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_packs_list_image_item, holder.imageListLayout, false);
            view.setImageURI(StickerUriBuilder.buildUri(pack.identifier, pack.stickers.get(i).imageFileName));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // availableWidth 40 with 4px left and right margins gives 32, added to the right
            // margin to spread previews apart; the last preview gets none, and a result of 0 or
            // less leaves margins as inflated.
            final int calculatedMargin = (availableWidth - layoutParams.leftMargin - layoutParams.rightMargin);
            if (i != previewCount - 1 && calculatedMargin > 0) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin + calculatedMargin, layoutParams.bottomMargin);
                view.setLayoutParams(layoutParams);
            }
            holder.imageListLayout.addView(view);
        }
        final ImageView addButton = holder.addButton;
        // An added pack shows a non-clickable badge with no listener or ripple; the else branch
        // restores both because a reused holder may carry that state.
        if (pack.isAdded) {
            addButton.setImageResource(R.drawable.sticker_3rdparty_added);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            addButton.setBackground(null);
        } else {
            addButton.setImageResource(R.drawable.sticker_3rdparty_add);
            addButton.setOnClickListener(new StickerAddClickListener(this, pack));
            TypedValue outValue = new TypedValue();
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        }
        holder.animationIndicator.setVisibility(pack.animated ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    /**
     * Has no methods; StickerAddClickListener casts the listener to StickerPackAddHandler to reach
     * its manager.
     */
    public interface StickerPackListener {
    }

}
