/*
 * Builds the content URI under which StickerContentProvider serves one sticker file of a pack.
 */
package naveen.TouchMeLoveYou;

import android.net.Uri;

public final class StickerUriBuilder {

    /**
     * content://AUTHORITY/stickers_asset/packId/fileName, the path StickerContentProvider serves.
     */
    public static Uri buildUri(String identifier, String stickerName) {
        // appendPath encodes each segment, so a name containing a slash stays one segment.
        return new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS_ASSET).appendPath(identifier).appendPath(stickerName).build();
    }
}
