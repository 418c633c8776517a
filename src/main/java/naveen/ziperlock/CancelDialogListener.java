/*
 * Empty dialog click handler; the AlertDialog button closes the dialog on its own.
 */
package naveen.ziperlock;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
