/*
 * Activity that lists fifteen shape templates, each with a label and thumbnail, and returns the
 * chosen one to its caller. It starts with a cancelled result, so leaving without a pick reports
 * RESULT_CANCELED. Tapping a row replaces that with RESULT_OK and a POSITION extra holding the
 * zero-based row index, then finishes. The inner adapter builds rows from the two parallel arrays
 * passed to it.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class TemplateSelectDialog extends Activity {
    /**
     * Parallel to shapeImages: label i describes image i, and both arrays hold fifteen entries.
     */
    public static final String[] shapeNames = {
            "Shape 1","Shape 2","Shape 3","Shape 4","Shape 5","Shape 6","Shape 7","Shape 8",
            "Shape 9","Shape 10","Shape 11","Shape 12","Shape 13","Shape 14","Shape 15"
    };
    public static final Integer[] shapeImages = {
            R.drawable.sh1,R.drawable.sh2,R.drawable.sh3,R.drawable.sh4,R.drawable.sh5,R.drawable.sh6,
            R.drawable.sh7,R.drawable.sh8,R.drawable.sh9,R.drawable.sh10,R.drawable.sh11,R.drawable.sh12,
            R.drawable.sh13,R.drawable.sh14,R.drawable.sh15
    };
    public ListView selectList;
    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.cropselect_dialog);
        // Set before any selection, so Back or an outside dismissal returns a cancelled result.
        setResult(RESULT_CANCELED);
        selectList = (ListView) findViewById(R.id.select_list);
		selectList.setAdapter(new TemplateListAdapter(this,shapeNames,shapeImages));
		selectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                Intent data = new Intent();
                // The caller gets the index rather than the label, so tapping Shape 1 sends 0.
                data.putExtra("POSITION",position);
                setResult(RESULT_OK,data);
				finish();
			}
		});
	}
    public final class TemplateListAdapter extends BaseAdapter {
        public String[] labels;
        public Integer[] images;
        public Context context;

        public TemplateListAdapter(Context context,String[] labels,Integer[] images) {
            this.context = context;
            this.labels = labels;
            this.images = images;
        }
        @Override
        public int getCount() {
            // The row count comes from labels alone, so images must have at least as many entries.
            return labels.length;
        }
        @Override
        public Object getItem(int position) {
            // The click listener reads only the position, so these fixed returns do not affect the
            // result sent back.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position,View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.face_template_listivew_layout, parent, false);
            TextView label = (TextView) rowView.findViewById(R.id.ft_face_template_label);
            ImageView image = (ImageView) rowView.findViewById(R.id.ft_face_template_image);
            label.setText(labels[position]);
            image.setImageResource(images[position]);
            return rowView;
        }
    }
}
