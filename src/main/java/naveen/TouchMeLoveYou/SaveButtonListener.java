/*
 * On click, captures gestureFrame through its drawing cache, compresses it at JPEG quality 100
 * into a folder chosen by API level, records the file on the activity and adds it to the
 * MediaStore images. Any exception along the way is caught, printed and reported with a short
 * toast.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The save button: writes what the frame iv_gesture1 shows (photo, shape and stickers) as a JPEG
 * named app_filename plus the time and, once written, keeps it in savedFile for share and the
 * wallpapers.
 */
public final class SaveButtonListener implements View.OnClickListener {

    public final PipGestureImageActivity activity;

    public SaveButtonListener(PipGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dragImageView.setEnabled(false);
        activity.gestureFrame.setDrawingCacheEnabled(true);
        Bitmap b = activity.gestureFrame.getDrawingCache();
        String name = activity.getString(R.string.app_filename) + System.currentTimeMillis() + ".jpg";
        // Below API 30 (R) the picture goes to getCardMakerFolder(), and from 30 on to
        // getCardsFolder(activity). FrLoadTree lists files from the same split.
        File folder = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ? StorageFolders.getCardMakerFolder() : StorageFolders.getCardsFolder(activity);
        File file = new File(folder, name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // savedFile is assigned only after the stream is flushed and closed. A write that
            // throws earlier leaves the previous value in place.
            activity.savedFile = file;
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(),
                    file.getName(), file.getName());
            Toast.makeText(activity.getApplicationContext(), "File is Saved in  " + file, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "The picture could not be saved", Toast.LENGTH_SHORT).show();
        }
        // The cache is turned off on both the success and the failure path, so the next save
        // captures the frame anew.
        activity.gestureFrame.setDrawingCacheEnabled(false);
    }
}
