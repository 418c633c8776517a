/*
 * Holds the child views of one sticker pack row, looked up once when the holder is created so
 * binding avoids repeated findViewById calls.
 */
package naveen.TouchMeLoveYou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final ImageView animationIndicator;
    public final LinearLayout imageListLayout;
    public final ImageView addButton;
    public final TextView fileSizeView;
    public final TextView publisherView;
    public final TextView titleView;
    public final View rootView;

    /**
     * Each id must exist in the row layout with the cast type; a missing id leaves its field null
     * and a mismatched view type throws ClassCastException here.
     */
    public StickerPackViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        titleView = (TextView) rootView.findViewById(R.id.sticker_pack_title);
        publisherView = (TextView) rootView.findViewById(R.id.sticker_pack_publisher);
        fileSizeView = (TextView) rootView.findViewById(R.id.sticker_pack_filesize);
        addButton = (ImageView) rootView.findViewById(R.id.add_button_on_list);
        imageListLayout = (LinearLayout) rootView.findViewById(R.id.sticker_packs_list_item_image_list);
        animationIndicator = (ImageView) rootView.findViewById(R.id.sticker_pack_animation_indicator);
    }
}
