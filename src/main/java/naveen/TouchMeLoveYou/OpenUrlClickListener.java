/*
 * Opens the stored url by starting an ACTION_VIEW intent from the sticker pack info activity, so
 * the system chooses which installed app handles the parsed URI.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final StickerPackInfoActivity activity;
    public final String url;


    public OpenUrlClickListener(StickerPackInfoActivity stickerPackInfoActivity, String url) {
        this.activity = stickerPackInfoActivity;
        this.url = url;
    }
    public void onClick(View v) {
        Context context = this.activity;
        Uri uri = Uri.parse(this.url);
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }


}
