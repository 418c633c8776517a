package naveen.TouchMeLoveYou;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import layer.BitmapLayer;

/**
 * Stores the typed text as lastText, adds a snapshot of the text view to the edit view as a new
 * layer, then closes the dialog.
 */
public final class DrawingSnapshotListener implements View.OnClickListener {
	public final SimpleActivity activity;
	public final EditText text;
	public final Dialog dialog;
	
	public DrawingSnapshotListener(SimpleActivity activity, EditText text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		SimpleActivity.lastText = text.getText().toString();
		activity.overlayText.buildDrawingCache(true);
		activity.overlayText.setDrawingCacheEnabled(true);
       	Bitmap snapshot = activity.overlayText.getDrawingCache(true);
       	int widthoftxt=snapshot.getWidth();
       	int heightoftxt=snapshot.getHeight();
       	// One int per pixel, so a 200x50 snapshot needs 10000 entries.
       	int[] intArray = new int[widthoftxt * heightoftxt];
       	snapshot.getPixels(intArray, 0,widthoftxt, 0, 0, widthoftxt, heightoftxt);
       	// Copy the text snapshot, since the drawing cache is released below
       	Bitmap bmp = Bitmap.createBitmap(widthoftxt, heightoftxt, snapshot.getConfig());
       	bmp.setPixels(intArray, 0, widthoftxt, 0, 0, widthoftxt, heightoftxt);
       	activity.overlayText.setDrawingCacheEnabled(false);
	   	activity.editView.setEnabled(true);
	   	BitmapLayer layer = new BitmapLayer(bmp);
	   	activity.editView.addLayer(layer);
	   	activity.editView.invalidate();
	   	Log.v("ok", "" + SimpleActivity.lastText);
	   	dialog.dismiss();
	}
 }
