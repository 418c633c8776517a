/*
 * Starts a chooser for writing an email to the stored address, using a SENDTO intent with a
 * mailto: URI and the same address repeated in EXTRA_EMAIL. The chooser title is the
 * info_send_email_to_prompt string resource.
 */
package naveen.TouchMeLoveYou;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SendEmailClickListener implements View.OnClickListener {
    public final StickerPackInfoActivity activity;
    public final String email;


    public SendEmailClickListener(StickerPackInfoActivity stickerPackInfoActivity, String email) {
        this.activity = stickerPackInfoActivity;
        this.email = email;
    }

    public void onClick(View v) {
        StickerPackInfoActivity stickerPackInfoActivity = this.activity;
        String email = this.email;
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        stickerPackInfoActivity.startActivity(Intent.createChooser(intent, stickerPackInfoActivity.getResources().getString(R.string.info_send_email_to_prompt)));
    }
}
