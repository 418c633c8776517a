package naveen.TouchMeLoveYou;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The shipped sticker packs, one row each; a row opens its details and Add sends it to the chat app.
 */
public class StickerPackListActivity extends StickerPackManager {

    public static final String EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list";
    public static final int addPackRequestCode = 200;
    /** Most previews a row shows. */
    public static final int MAX_PREVIEW_IMAGES = 5;
    public StickerPackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        ArrayList<StickerPack> packs = getIntent().getParcelableArrayListExtra(EXTRA_STICKER_PACK_LIST_DATA);
        adapter = new StickerPackAdapter(packs, new StickerPackAddHandler(this));
        // The previews share the row's width; availableWidth is the space between two of them.
        int previewSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int rowWidth = getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_padding);
        adapter.maxPreviewImages = Math.max(1, Math.min(MAX_PREVIEW_IMAGES, rowWidth / previewSize));
        adapter.availableWidth = adapter.maxPreviewImages > 1 ? (rowWidth - adapter.maxPreviewImages * previewSize) / (adapter.maxPreviewImages - 1) : 0;
        RecyclerView packList = (RecyclerView) findViewById(R.id.sticker_pack_list);
        packList.setLayoutManager(new LinearLayoutManager(this));
        packList.setAdapter(adapter);
    }

    /** The chat app took the pack: its row shows it added. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addPackRequestCode && resultCode == RESULT_OK) {
            for (StickerPack pack : adapter.packs) {
                if (pack.identifier.equals(requestedPackId)) {
                    pack.isAdded = true;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
