/*
 * Binds a list of labelled bitmaps to grid cells inflated from parow_grid, each holding a text
 * view and an image view. getView reuses recycled cells through a ViewHolder stored in the cell's
 * tag, so the two findViewById lookups run only when a cell is first inflated. The context must be
 * an Activity, because its layout inflater is reached through a cast.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class CardGridAdapter extends ArrayAdapter<TaggedBitmap> {
    public ArrayList<TaggedBitmap> items = new ArrayList();
    public int layoutId = R.layout.parow_grid;
    public Context context;

    public static final class ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public ViewHolder() {
        }
    }

    public CardGridAdapter(Context context, ArrayList<TaggedBitmap> arrayList) {
        super(context, R.layout.parow_grid, arrayList);
        this.context = context;
        // Keeps the same list that was handed to the superclass, so the count ArrayAdapter reports
        // matches what getView indexes.
        this.items = arrayList;
    }

    public boolean isEnabled(int position) {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell already carries the holder attached in the branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TaggedBitmap taggedBitmap = this.items.get(position);
        viewHolder.textView.setText(taggedBitmap.label);
        viewHolder.textView.setSelected(true);
        viewHolder.imageView.setImageBitmap(taggedBitmap.bitmap);
        return convertView;
    }
}
