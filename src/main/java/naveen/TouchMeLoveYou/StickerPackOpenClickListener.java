/*
 * A click listener that starts StickerPackDetailsActivity from the clicked view's context and
 * passes along the pack it was built with.
 */
package naveen.TouchMeLoveYou;

import android.content.Intent;
import android.view.View;

/**
 * Opens the details screen of the pack a list row shows.
 */
public final class StickerPackOpenClickListener implements View.OnClickListener {
    public final StickerPack pack;

    public StickerPackOpenClickListener(StickerPack pack) {
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), StickerPackDetailsActivity.class);
        // StickerPackInfoActivity reads a pack back under this same key.
        intent.putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_DATA, pack);
        v.getContext().startActivity(intent);
    }
}
