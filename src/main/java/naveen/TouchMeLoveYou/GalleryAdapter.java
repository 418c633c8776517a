/*
 * Builds rows from galerycustom, each pairing a small thumbnail decoded from a file path with a
 * label from a parallel array. The row count comes from a fresh GaleryList, not from the arrays,
 * so both arrays must hold at least that many entries. Each getView call inflates a new row and
 * reads its file twice: bounds first, then a subsampled decode.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public final class GalleryAdapter extends BaseAdapter {

    public LayoutInflater layoutInflater;
    public String[] paths, labels;
    public ImageView imageView;

    public GalleryAdapter(Activity activity, String[] pathList, String[] labelList) {
        paths = pathList;
        labels = labelList;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        GaleryList galeryList = new GaleryList();
        return galeryList.count;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        // The recycled view argument is not used, so every call inflates a fresh row.
        v = layoutInflater.inflate(R.layout.galerycustom, null);
        imageView = (ImageView) v.findViewById(R.id.imageView1);

        Bitmap bMap;

        Log.v("path", paths[i]);
            Uri file = Uri.fromFile(new File(paths[i]));
            File f = new File(file.getPath());
            BitmapFactory.Options imgOptions = new BitmapFactory.Options();
            imgOptions.inJustDecodeBounds = true;
            Log.v("p in pre", f.getPath());
            BitmapFactory.decodeFile(f.getPath(), imgOptions);
            int imgHeight = imgOptions.outHeight, imgWidth = imgOptions.outWidth;

            // Bounds decoding reports -1 for height or width when the file cannot be read as an
            // image, so no thumbnail is decoded.
            if (imgHeight == -1 || imgWidth == -1)
                bMap = null;
            else {
                int max;
                if (imgHeight > imgWidth)
                    max = imgHeight;
                else
                    max = imgWidth;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Divides the longer side by 40: a 4000×3000 photo gives 100, which the decoder
                // rounds down to a power of two, 64, decoding at about 62×46. Images under 40
                // pixels give 0, treated as 1.
                options.inSampleSize = max / 40;
                bMap = BitmapFactory.decodeFile(f.getPath(), options);
            }

            // Every thumbnail ends at 50×50, so the aspect ratio is not kept. A file that does not
            // decode leaves the cell without an image.
            if (bMap != null)
                bMap = Bitmap.createScaledBitmap(bMap, 50, 50, true);
        imageView.setImageBitmap(bMap);


        TextView textView = (TextView) v.findViewById(R.id.textView1);
        textView.setText(labels[i]);

        return v;
    }

}
