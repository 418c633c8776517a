/*
 * Supplies grid cells that show a label and an image decoded from a file path, with the count
 * taken from the path array, so labels must be at least as long. getView reuses a recycled cell
 * when given one and decodes in two passes: bounds first, then pixels subsampled by the shorter
 * side.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailGridAdapter extends BaseAdapter {

    /**
     * The inflater of the activity that built this adapter.
     */
    public LayoutInflater layoutInflater;
    public String[] paths, labels;

    public ThumbnailGridAdapter(Activity activity, String[] pathList, String[] labelList) {
        paths = pathList;
        labels = labelList;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return paths.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reused cells carry no holder, so both views are looked up on every call.
        if (view == null)
            view = layoutInflater.inflate(R.layout.frgridview_item, null);

        TextView text = (TextView) view.findViewById(R.id.text);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        text.setText(labels[i]);


        //decode thumbnail
        final String imageUrl = paths[i];

        BitmapFactory.Options imgOptions = new BitmapFactory.Options();
        imgOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imageUrl,imgOptions);
        int imgHeight = imgOptions.outHeight, imgWidth = imgOptions.outWidth;

        // A 3000×4000 portrait gives round(3000/144) = 21, a 4000×3000 landscape round(3000/240) =
        // 13; the decoder rounds each down to 16 and 8.
        int height=240,width=144;
        if (imgHeight > height || imgWidth > width) {
            final int imageHeight = imgHeight;
            final int imageWidth = imgWidth;

            if (imgWidth > imgHeight) {
                imgOptions.inSampleSize = Math.round((float) imageHeight / (float) height);
            } else {
                imgOptions.inSampleSize = Math.round((float) imageWidth / (float) width);
            }

        }

        // Without this the second call would again return only bounds; an undecodable file yields
        // null and clears the image.
        imgOptions.inJustDecodeBounds = false;
        image.setImageBitmap(BitmapFactory.decodeFile(imageUrl, imgOptions));

        return view;
    }

}
