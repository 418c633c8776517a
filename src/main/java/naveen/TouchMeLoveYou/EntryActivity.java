/*
 * Starts the sticker feature: it sets up Fresco once, reads the pack list from assets, hands it to
 * StickerPackListActivity and closes itself. Parsing builds one StickerPack per JSON entry, with
 * its stickers and the total byte count of their image files. A read or parse failure shows the
 * error in a toast and opens no list. Either way, this activity finishes at once.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the sticker feature: loads the packs shipped in assets and opens the pack list.
 */
public class EntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sticker screens inflate SimpleDraweeViews, which need Fresco. No native code is
        // loaded: Java memory, the Java transcoder and the platform decoders do the work.
        if (!Fresco.hasBeenInitialized()) {
            // Built only while Fresco is not yet set up, so opening this screen again reuses the
            // first pipeline.
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).experiment().setNativeCodeDisabled(true).build();
            Fresco.initialize(getApplicationContext(), config, null, false);
        }
        // The packs are parsed before the list screen starts; any failure skips startActivity.
        try {
            Intent intent = new Intent(this, StickerPackListActivity.class);
            intent.putParcelableArrayListExtra(StickerPackListActivity.EXTRA_STICKER_PACK_LIST_DATA, loadPacks(getAssets()));
            startActivity(intent);
        } catch (IOException | JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        // Runs on success and on failure, so Back from the pack list does not return to this empty
        // screen.
        finish();
    }

    /**
     * Reads assets/contents.json; each pack's files are in assets/identifier/. The sticker
     * provider answers the chat app from the same packs.
     */
    static ArrayList<StickerPack> loadPacks(AssetManager assets) throws IOException, JSONException {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        InputStream in = assets.open("contents.json");
        byte[] buffer = new byte[4096];
        // Collects the whole file in memory; read returns -1 at the end, which stops the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            contents.write(buffer, 0, n);
        }
        in.close();
        // Decoding only after every byte is in keeps multi-byte characters whole across buffer
        // reads. A missing sticker_packs array throws JSONException.
        JSONArray packsJson = new JSONObject(contents.toString("UTF-8")).getJSONArray("sticker_packs");
        ArrayList<StickerPack> packs = new ArrayList<>();
        for (int i = 0; i < packsJson.length(); i++) {
            JSONObject packJson = packsJson.getJSONObject(i);
            String identifier = packJson.getString("identifier");
            JSONArray stickersJson = packJson.getJSONArray("stickers");
            List<Sticker> stickers = new ArrayList<>();
            long size = 0;
            for (int j = 0; j < stickersJson.length(); j++) {
                String imageFile = stickersJson.getJSONObject(j).getString("image_file");
                // image_file is required; each sticker gets an empty emoji list.
                stickers.add(new Sticker(imageFile, new ArrayList<String>()));
                InputStream file = assets.open(identifier + "/" + imageFile);
                // Adds what available() reports for each image file to the pack's size; a missing
                // file throws IOException and aborts the whole load.
                size += file.available();
                file.close();
            }
            // name, publisher and tray_image_file are required, since getString throws when they
            // are absent; the optional fields fall back to an empty string or false.
            StickerPack pack = new StickerPack(identifier, packJson.getString("name"), packJson.getString("publisher"),
                    packJson.getString("tray_image_file"), packJson.optString("publisher_email"), packJson.optString("publisher_website"),
                    packJson.optString("privacy_policy_website"), packJson.optString("license_agreement_website"),
                    packJson.optBoolean("animated_sticker_pack"), stickers);
            pack.size = size;
            packs.add(pack);
        }
        return packs;
    }
}
