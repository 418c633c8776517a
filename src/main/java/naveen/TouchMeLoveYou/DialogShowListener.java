/*
 * Shows the dialog given to the constructor on every click of the view it is set on.
 */
package naveen.TouchMeLoveYou;

import android.app.Dialog;
import android.view.View;

public final class DialogShowListener implements View.OnClickListener {
    public Dialog dialog;

    public DialogShowListener(final Dialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.show();
    }
}
