package naveen.TouchMeLoveYou;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import layer.BitmapLayer;

/**
 * Keeps the text, adds a snapshot of the Hindi editor's preview as a new layer, and closes the
 * dialog.
 */
public final class OnTextOkClickListener implements View.OnClickListener {
    public final ClrngHindiFrbgSimpleActivity activity;
    public final EditText text;
    public final Dialog dialog;

    public OnTextOkClickListener(ClrngHindiFrbgSimpleActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClrngHindiFrbgSimpleActivity.enteredText = text.getText().toString();
        activity.textPreview.setDrawingCacheEnabled(true);
        // The cache is released below, so the layer gets its own copy.
        Bitmap snapshot = activity.textPreview.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        activity.textPreview.setDrawingCacheEnabled(false);
        activity.editImageView.setEnabled(true);
        activity.editImageView.addLayer(new BitmapLayer(snapshot));
        activity.editImageView.invalidate();
        dialog.dismiss();
    }
}
