/*
 * Shows every image the external media store returns as a checkable grid of micro thumbnails.
 * onCreate queries the store once, fills three parallel arrays indexed by cursor position
 * (thumbnail, file path, checked flag) and sets count, then attaches ImageAdapter, which reads
 * those arrays through the outer activity for every cell. The adapter writes each cell's position
 * into its view ids so the click and touch listeners can index the same arrays. A checkbox click
 * flips the stored flag, and a thumbnail touch opens that image's file in an external viewer.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

public class AndroidCustomGalleryActivity extends Activity {
    //Arrays to store thumbnails, path of image and checkbox status of all images
    public Bitmap[] thumbnails;
    public String[] filePath;
    public boolean[] thumbnailsselection;
    /**
     * Number of rows the query returned, which is also the length of each array and the adapter's
     * item count.
     */
    public int count;
  

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customgalery);
        //Query all external images ordered by id
        //and load their thumbnails and paths into arrays
        final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
        final String orderBy = MediaStore.Images.Media._ID;
        Cursor imagecursor = getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,null, null, orderBy);

        // The _ID index is looked up once and reused for every row, so index i in each array
        // always holds data from cursor row i.
        int idColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
        this.count = imagecursor.getCount();
        this.thumbnails = new Bitmap[this.count];
        this.filePath = new String[this.count];
        this.thumbnailsselection = new boolean[this.count];
        // With zero rows the arrays are empty and the grid shows nothing.
        for (int i = 0; i < this.count; i++) {
            imagecursor.moveToPosition(i);
            int id = imagecursor.getInt(idColumnIndex);
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Runs once per row inside onCreate, so the time before the grid appears grows with
            // the number of images.
            thumbnails[i] = MediaStore.Images.Thumbnails.getThumbnail(
                    getApplicationContext().getContentResolver(), id,
                    MediaStore.Images.Thumbnails.MICRO_KIND, null);
            filePath[i] = imagecursor.getString(dataColumnIndex);
        }
        GridView imagegrid = (GridView)findViewById(R.id.PhoneImageGrid);
        imagegrid.setAdapter(new ImageAdapter());
        // Closing only after the loop matters because the adapter never reads the cursor, only the
        // copied arrays.
        imagecursor.close();
    }
    public final class ImageAdapter extends BaseAdapter {
    	public LayoutInflater inflater;
    	public ImageAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            return count;
        }

        /**
         * Items are identified only by their position; there is no separate data object or stable
         * id.
         */
        @Override
        public final Object getItem(int position) {
            return position;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            // A cell is inflated only when no recycled view is offered; the ViewHolder kept as the
            // view's tag spares the child lookups on reuse.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate( R.layout.galleryitem, null);
                holder.imageview = (ImageView)convertView.findViewById(R.id.thumbImage);
                holder.checkbox = (CheckBox)convertView.findViewById(R.id.itemCheckBox);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            // View ids carry the item position for the listeners below
            holder.checkbox.setId(position);
            holder.imageview.setId(position);
            // The listener reads the position back from the view id instead of capturing it, and
            // the flag array, not the widget, holds the real state.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    int id = cb.getId();
                    // Example: with thumbnailsselection[3] false, a click on cell 3 sets both the
                    // box and the flag to true, and the next click sets both back to false.
                    if (thumbnailsselection[id]){
                        cb.setChecked(false);
                        thumbnailsselection[id] = false;
                    } else {
                        cb.setChecked(true);
                        thumbnailsselection[id] = true;
                    }
                }
            });
            // Returning false leaves the event unconsumed, and a view intent is started for each
            // touch event this listener receives.
            holder.imageview.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
                    int id = v.getId();

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://"+ filePath[id]), "image/*");
                    startActivity(intent);
					return false;
				}
            });
            holder.imageview.setImageBitmap(thumbnails[position]);
            // Restoring the check from the array on every bind keeps a reused cell from showing
            // the previous position's state.
            holder.checkbox.setChecked(thumbnailsselection[position]);
            return convertView;
        }
    }
    /**
     * Caches a cell's two child views; one instance is stored in each inflated view's tag.
     */
    public final class ViewHolder {
        public ImageView imageview;
        public CheckBox checkbox;
    }
}
