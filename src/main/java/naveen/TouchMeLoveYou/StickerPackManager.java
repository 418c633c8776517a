package naveen.TouchMeLoveYou;

import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Base of the sticker screens that add a pack to the chat app.
 */
public abstract class StickerPackManager extends BackPressAppCompatActivity {

    /** The pack of the last add request. */
    public String requestedPackId;

    /**
     * Asks the chat app to add the pack. When no app takes the intent, the prompt offers the
     * store links instead.
     */
    public void addPack(String identifier, String stickerPackName) {
        requestedPackId = identifier;
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            startActivityForResult(intent, StickerPackListActivity.addPackRequestCode);
        } catch (ActivityNotFoundException e) {
            new PromptDialogs.WhatsAppPromptFragment().show(getSupportFragmentManager(), "whatsapp_prompt");
        }
    }
}
