/*
 * Add-button handler for one sticker pack row; passes the pack's identifier and name to the
 * StickerPackManager reached through the adapter's listener.
 */
package naveen.TouchMeLoveYou;

import android.view.View;

public final class StickerAddClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StickerPack pack;

    public StickerAddClickListener(StickerPackAdapter adapter, StickerPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        // Assumes the adapter was given a StickerPackAddHandler; any other listener type fails
        // this cast with ClassCastException.
        final StickerPackAddHandler handler = (StickerPackAddHandler) adapter.listener;
        StickerPackManager manager = handler.manager;
        manager.addPack(pack.identifier, pack.name);
    }
}
