package naveen.TouchMeLoveYou;

/**
 * The list's listener: its add buttons hand the pack to this manager.
 */
public final class StickerPackAddHandler implements StickerPackAdapter.StickerPackListener {
    public final StickerPackManager manager;

    public StickerPackAddHandler(StickerPackManager manager) {
        this.manager = manager;
    }
}
