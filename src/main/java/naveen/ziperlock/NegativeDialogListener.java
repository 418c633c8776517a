/*
 * Handler for the wallpaper dialog's "No" button; it adds no action to the dialog closing.
 */
package naveen.ziperlock;

import android.content.DialogInterface;

public final class NegativeDialogListener implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
