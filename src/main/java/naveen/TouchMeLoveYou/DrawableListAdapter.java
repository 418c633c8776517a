/*
 * Feeds a RecyclerView one row per drawable resource in the items array. Each row is inflated from
 * drawable_list_item, and binding only sets its image, so a reused row simply gets a new resource.
 * The length of the array fixes the list length.
 */
package naveen.TouchMeLoveYou;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One image row per drawable.
 */
public final class DrawableListAdapter extends RecyclerView.Adapter<DrawableListAdapter.DrawableViewHolder> {

    public final DrawableItem[] items;

    public DrawableListAdapter(DrawableItem[] items) {
        this.items = items;
    }

    @Override
    public DrawableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast fails unless the layout's root is an ImageView; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new DrawableViewHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.drawable_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DrawableViewHolder holder, int position) {
        holder.image.setImageResource(items[position].drawableRes);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static final class DrawableItem {
        public final int drawableRes;

        public DrawableItem(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    public static final class DrawableViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public DrawableViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
