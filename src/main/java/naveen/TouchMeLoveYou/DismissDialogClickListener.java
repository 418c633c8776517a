/*
 * Dialog button handler that just dismisses the owning WhatsApp prompt fragment, closing the
 * dialog with no other action.
 */
package naveen.TouchMeLoveYou;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final PromptDialogs.WhatsAppPromptFragment owner;
    public DismissDialogClickListener(PromptDialogs.WhatsAppPromptFragment owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
    }

}
