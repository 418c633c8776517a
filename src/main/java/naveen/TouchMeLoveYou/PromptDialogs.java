/*
 * The nested DialogFragment builds an AlertDialog from string resources. Each of its two buttons
 * gets a listener that receives the fragment itself. openPlayStoreLink starts a view intent for a
 * URL.
 */
package naveen.TouchMeLoveYou;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

public final class PromptDialogs {

    /**
     * Shown when no app takes the add-pack intent: offers the store page, or closes.
     */
    public static class WhatsAppPromptFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog is built in onCreateDialog, so the fragment recreates it from the same
            // resources whenever it is shown again.
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                    .setPositiveButton(R.string.add_pack_fail_prompt_update_play_link, new WhatsAppStoreClickListener(this))
                    .setNegativeButton(R.string.add_pack_fail_prompt_not_now, new DismissDialogClickListener(this))
                    .create();
        }

        public void openPlayStoreLink(String url) {
            try {
                // If no activity can handle the view intent, startActivity throws
                // ActivityNotFoundException. The long toast below reports this instead of letting
                // the exception escape.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
            }
        }
    }
}
