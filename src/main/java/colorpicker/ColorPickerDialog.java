package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The app's colour wheel (naveen.TouchMeLoveYou.ColorPickerDialog) as the paint screens call it:
 * the dialog is built at once and reports the pick, or a cancel, to the given listener.
 */
public class ColorPickerDialog {
	public final Dialog dialog;
	public final Dialog pickerDialog;

	public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		dialog = new naveen.TouchMeLoveYou.ColorPickerDialog(context, new naveen.TouchMeLoveYou.ColorPickerDialog.ColorPickedListener() {
			public void onColorPicked(int color) {
				listener.onOk(color);
			}
		}, initialColor);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				listener.onCancel();
			}
		});
		pickerDialog = dialog;
	}

	public ColorPickerDialog(Context context, int initialColor, final ColorPickerCallback callback, ArrayList<Integer> colors) {
		dialog = new naveen.TouchMeLoveYou.ColorPickerDialog(context, new naveen.TouchMeLoveYou.ColorPickerDialog.ColorPickedListener() {
			public void onColorPicked(int color) {
				callback.onColorPicked(color);
			}
		}, initialColor);
		pickerDialog = dialog;
	}

	public interface OnColorSelectedListener {
		void onCancel();

		void onOk(int color);
	}
}
