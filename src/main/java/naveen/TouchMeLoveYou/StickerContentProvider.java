/*
 * Every query reloads the pack list through EntryActivity.loadPacks and builds an in-memory
 * MatrixCursor, so nothing is kept between calls. openAssetFile maps stickers_asset/packId/file
 * URIs straight onto asset file descriptors. getType picks a dir or item MIME type from the shape
 * of the path. insert, delete and update change nothing. The path keywords below are shared by the
 * URIs callers build and the segment checks here.
 */
package naveen.TouchMeLoveYou;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the sticker files shipped in assets/packId/ to the previews and to the chat app, and
 * answers the chat app's queries for the packs in assets/contents.json: metadata (all packs),
 * metadata/packId (one pack) and stickers/packId (its sticker files).
 */
public class StickerContentProvider extends ContentProvider {

    public static final String AUTHORITY = "naveen.TouchMeLoveYou.stickercontentprovider";
    public static final String STICKERS_ASSET = "stickers_asset";
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    /** The columns the chat app reads, in the order the rows are filled. */
    public static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "animated_sticker_pack"};
    public static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // Exactly three segments are required, so stickers_asset/abc/x.webp opens the asset
        // abc/x.webp. A URI of any other shape is reported as a missing file.
        if (segments.size() != 3 || !STICKERS_ASSET.equals(segments.get(0))) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            // AssetManager.openFd only works on assets stored uncompressed. An IOException from it
            // is rethrown as FileNotFoundException with the URI attached.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            throw new FileNotFoundException(uri + ": " + e);
        }
    }

    @Override
    public String getType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // An empty path gives the empty kind, which matches neither keyword, so the method falls
        // through to its null return.
        String kind = segments.isEmpty() ? "" : segments.get(0);
        if (METADATA.equals(kind)) {
            // A bare metadata path gets the dir type, because it lists all packs. metadata/packId,
            // or any longer path, gets the item type.
            return (segments.size() == 1 ? "vnd.android.cursor.dir/vnd." : "vnd.android.cursor.item/vnd.") + AUTHORITY + "." + METADATA;
        } else if (STICKERS.equals(kind)) {
            return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.isEmpty() ? "" : segments.get(0);
        List<StickerPack> packs;
        try {
            // If loading the packs fails with an I/O or JSON error, the query returns null instead
            // of a cursor.
            packs = EntryActivity.loadPacks(getContext().getAssets());
        } catch (IOException | JSONException e) {
            return null;
        }
        // Longer paths fall through to null. With one segment every pack gets a row. With two
        // segments only packs whose identifier equals the second segment get one, so an unknown id
        // gives an empty cursor rather than null.
        if (METADATA.equals(kind) && segments.size() <= 2) {
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            for (StickerPack pack : packs) {
                if (segments.size() == 1 || pack.identifier.equals(segments.get(1))) {
                    // Values follow PACK_COLUMNS order, and animated is stored as 1 or 0.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile, pack.publisherEmail,
                            pack.publisherWebsite, pack.privacyPolicyWebsite, pack.licenseAgreementWebsite, pack.animated ? 1 : 0});
                }
            }
            return cursor;
        } else if (STICKERS.equals(kind) && segments.size() == 2) {
            MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
            for (StickerPack pack : packs) {
                // Every pack whose identifier matches adds its stickers. An unknown id yields an
                // empty cursor.
                if (pack.identifier.equals(segments.get(1))) {
                    for (Sticker sticker : pack.stickers) {
                        // Keywords are joined with commas into sticker_emoji, so [a, b] becomes
                        // "a,b", and an empty list gives an empty string.
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.keywords)});
                    }
                }
            }
            return cursor;
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only: insert returns null, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
