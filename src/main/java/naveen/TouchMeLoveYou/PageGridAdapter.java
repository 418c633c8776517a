/*
 * Binds a list of PageItem entries to grid cells inflated from clrnggrid_single1, each showing the
 * item's label and bitmap. The same list goes to ArrayAdapter and is kept as items, so the
 * adapter's count and the items read in getView come from one list.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class PageGridAdapter extends ArrayAdapter<PageItem> {
	
	    public int layoutResourceId;    
	    public Context context;
	     
	    public ArrayList<PageItem> items = new ArrayList<PageItem>();
	     
	    public PageGridAdapter(final Context context1, final ArrayList pages) {
	        super(context1,R.layout.clrnggrid_single1, pages);
	        this.layoutResourceId = R.layout.clrnggrid_single1;
	        this.context = context1;
	        this.items = pages;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View row = convertView;
	        PageGridViewHolder holder = null;
	         
	        if(row == null) {
	            // context must be an Activity for this cast. A recycled row skips inflation and
	            // reuses the holder stored in its tag.
	            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	            row = inflater.inflate(layoutResourceId, parent, false);            
	            holder = new PageGridViewHolder();
	            holder.title = (TextView)row.findViewById(R.id.grid_text);
	            holder.image = (ImageView)row.findViewById(R.id.grid_image);
	            row.setTag(holder);
	        }
	      else {
	            holder = (PageGridViewHolder)row.getTag();
	        }
	 
	        PageItem item = items.get(position);
	        holder.title.setText(item.label);
	        // Every bind rewrites the text and the image, so a recycled row keeps nothing from its
	        // previous item.
	        holder.title.setSelected(true);
	        holder.image.setImageBitmap(item.bitmap);
	        return row;
	         
	    }
	     
	    public static final class PageGridViewHolder {
	        public TextView title;
	        public ImageView image;
	         
	    }
	}
