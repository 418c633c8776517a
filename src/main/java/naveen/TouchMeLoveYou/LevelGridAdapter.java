/*
 * Supplies a fixed grid of twelve card tiles. Each tile shows a saved JPEG from the cards folder
 * when that file exists, or a bundled placeholder otherwise. getView chooses the folder by Android
 * version and decodes the file in two passes to downsample it toward about 180x250. It then
 * records in loadedFlags whether that position's image came from disk. The flags array holds fifty
 * slots, more than the twelve positions getCount reports.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public final class LevelGridAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Static and shared by all instances, so each new adapter replaces it with the inflater from
     * its own activity.
     */
    public static LayoutInflater inflater=null;
    public static final Integer[] placeholderIds = {
            R.drawable.ga1,R.drawable.ga2,R.drawable.ga3,R.drawable.ga4,R.drawable.ga5,R.drawable.ga6,
            R.drawable.ga7,R.drawable.ga8,R.drawable.ga9,R.drawable.ga10,R.drawable.ga11,
            R.drawable.ga12
    };

	/**
	 * Per position, 1 when getView last decoded a saved file and 0 when it fell back or decoding
	 * threw.
	 */
	public int loadedFlags[] = new int[50];
	int newWidth = 180;
	int newHeight = 250;
    public LevelGridAdapter(Activity a) {activity = a;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getCount() { return 12; }
    public Object getItem(int position) {return position;}
    public long getItemId(int position) { return position;}
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.clrnggrid_single2, null);
        TextView text = (TextView) vi.findViewById(R.id.grid_text);
        ImageView image = (ImageView) vi.findViewById(R.id.grid_image);
        image.setPadding(10, 10, 10, 10);
        text.setText(" ");
        // Saved files are numbered from 1, so position 0 looks for ga1.jpg.
        int i = position + 1;
        // Android 11 (API R) and later read from StorageFolders.getCardsFolder; earlier versions
        // read from getCardMakerFolder.
        File saveFolder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? StorageFolders.getCardsFolder(activity)
                : StorageFolders.getCardMakerFolder();
        String fileName = "ga"+i+".jpg";
        String imagePath = new File(saveFolder, fileName).getAbsolutePath();
        Bitmap bitmap;
        File file = new File(imagePath) ;
        if (file.isFile()){
            Log.e("uploadFile", "file exist");
            try {
                BitmapFactory.Options optionsx = new BitmapFactory.Options();
                // The first pass reads only the dimensions into outWidth and outHeight and decodes
                // no pixels.
                optionsx.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeFile(imagePath, optionsx);
                final int height = optionsx.outHeight;
                final int width = optionsx.outWidth;
                int inSampleSize = 1;
                // Example: a 1080x1920 image exceeds both limits, and its width is not greater
                // than its height, so inSampleSize = round(1080/180) = 6.
                if ((height > newHeight) ||(width > newWidth)) {
                    if (width > height) {
                        inSampleSize = Math.round((float) height / (float) newHeight);
                    } else {
                        inSampleSize = Math.round((float) width / (float) newWidth);
                    }
                }
                optionsx.inSampleSize = inSampleSize;
                optionsx.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(imagePath, optionsx);
                image.setImageBitmap(bitmap);
                loadedFlags[position] = 1;
            } catch (Exception e) {
                // A decode failure only marks the position as not loaded.
                loadedFlags[position] = 0;
            }
        }else {
            loadedFlags[position] = 0;
            // placeholderIds has twelve entries, matching getCount, so every position has a
            // fallback image.
            image.setImageResource(placeholderIds[position]);
        }
        return vi;
    }
}
