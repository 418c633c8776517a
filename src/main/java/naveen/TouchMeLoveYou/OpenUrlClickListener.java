package naveen.TouchMeLoveYou;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final StickerPackInfoActivity activity;
    public final String url;


    public OpenUrlClickListener(StickerPackInfoActivity stickerPackInfoActivity, String str) {
        this.activity = stickerPackInfoActivity;
        this.url = str;
    }
    /**
     * Opens the stored URL with ACTION_VIEW. If no app handles it, startActivity throws
     * ActivityNotFoundException.
     */
    public void onClick(View v) {
        Context context = this.activity;
        String pas=this.url;
        int requestCode = StickerPackInfoActivity.requestCode;
        Uri uri = Uri.parse(pas);
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }


}
