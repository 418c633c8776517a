/*
 * On click, stores the entered text statically, snapshots the activity's textPreview into a new
 * bitmap, adds it as a layer on editImageView, and closes the dialog.
 */
package naveen.TouchMeLoveYou;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import layer.BitmapLayer;

public final class SaveDrawingClickListener implements View.OnClickListener {
    public final TBDGestureImageActivity activity;
    public final EditText text;
    public final Dialog dialog;

    public SaveDrawingClickListener(TBDGestureImageActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Kept in a static field, so the value is shared across all TBDGestureImageActivity
        // instances and outlives this listener.
        TBDGestureImageActivity.enteredText = text.getText().toString();
        activity.textPreview.buildDrawingCache(true);
        activity.textPreview.setDrawingCacheEnabled(true);
        Bitmap b = activity.textPreview.getDrawingCache(true);
        int sourceWidth = b.getWidth();
        int sourceHeight = b.getHeight();
        // Pixels are copied into a fresh bitmap before the drawing cache is switched off below,
        // because turning the cache off releases the cached bitmap the layer would otherwise hold.
        int[] pixels = new int[sourceWidth * sourceHeight];
        b.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        Bitmap destinationBitmap =  Bitmap.createBitmap( sourceWidth, sourceHeight, b.getConfig());
        destinationBitmap.setPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        activity.textPreview.setDrawingCacheEnabled(false);

        // The edit view is enabled and invalidated so the new layer shows at once.
        activity.editImageView.setEnabled(true);
        BitmapLayer lay = new BitmapLayer(destinationBitmap);
        activity.editImageView.addLayer(lay);
        activity.editImageView.invalidate();

        Log.v("ok", "" + TBDGestureImageActivity.enteredText);
        dialog.dismiss();
    }
}
