/*
 * Reads the pack from the launching intent, fills the header views and lays the stickers out in a
 * grid whose column count follows from the screen width. The add button gets
 * StickerPackDetailsClickListener with this activity. sendPack forwards to addPack, inherited from
 * StickerPackManager. The info button passes the same parcel extra on to StickerPackInfoActivity.
 */
package naveen.TouchMeLoveYou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One pack: its tray icon, a grid of its stickers (a tap enlarges one), Add and the info link.
 */
public class StickerPackDetailsActivity extends StickerPackManager {

    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    public StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry the pack under EXTRA_STICKER_PACK_DATA, because the
        // views below read its fields straight away.
        stickerPack = getIntent().getParcelableExtra(EXTRA_STICKER_PACK_DATA);
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        ((SimpleDraweeView) findViewById(R.id.tray_image)).setImageURI(StickerUriBuilder.buildUri(stickerPack.identifier, stickerPack.trayImageFile));
        int cellSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        int padding = getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding);
        RecyclerView grid = (RecyclerView) findViewById(R.id.sticker_list);
        // Columns are the screen width divided by the cell size, with at least one. A 1080 px
        // screen with 200 px cells gives 5 columns, and a screen narrower than one cell still gets
        // 1.
        grid.setLayoutManager(new GridLayoutManager(this, Math.max(1, getResources().getDisplayMetrics().widthPixels / cellSize)));
        grid.setAdapter(new StickerPreviewController(getLayoutInflater(), cellSize, padding, stickerPack, (SimpleDraweeView) findViewById(R.id.sticker_details_expanded_sticker)));
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(new StickerPackDetailsClickListener(this));
        findViewById(R.id.info_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StickerPackDetailsActivity.this, StickerPackInfoActivity.class);
                intent.putExtra(EXTRA_STICKER_PACK_DATA, stickerPack);
                startActivity(intent);
            }
        });
    }

    /** The details screen's Add: the same request as the list's. */
    public void sendPack(String identifier, String stickerPackName) {
        addPack(identifier, stickerPackName);
    }
}
