/*
 * Shows a full-screen list of beauty tip titles under a banner ad and opens Beautytipslist for the
 * tapped entry. The adapter takes its rows straight from tipTexts, so the list position, 0 to 22
 * for the 23 titles, is what reaches Beautytipslist as the stateId extra. After its first load the
 * banner reloads itself on failure through AdRetryListener.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BeautyActivity extends Activity {

/**
 * Order matters: each title's index is the stateId sent for it, so inserting or moving a title
 * shifts the number sent for every title after it.
 */
public String tipTexts[]={" Alovera For Face "," Soft Skin "," Oily Skin "," Dry Skin "," Curd for Sun Tan "," Glowing Skin "," Soft Neck "," Face Pack "," Turmeric Powder "," Under Eye Wrinkles ",
		" Remove Dark Dnderarm "," Winter Care "," Beautiful Feet "," Elbow Bleach "," Oats Face Pack "," Egg Beautiful Skin "," Orange Peel ","Olive Oil "," Hair Tips ",
		" Dry Hair "," Dandruff Cure "," Hai Problems "," Upper Lips Hair Remove "};
	public ListView tipsList;

	public final class BeautyTipsAdapter extends BaseAdapter{

		@Override
		public int getCount() {

			return tipTexts.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the title string.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on every call and ignores convertView, so each row that scrolls
			// into view gets a fresh view; its neticusText shows tipTexts[position].
			LayoutInflater inflater=(LayoutInflater)getSystemService(BeautyActivity.this.LAYOUT_INFLATER_SERVICE);
			View v=inflater.inflate(R.layout.beautycustom, null);
			TextView text=(TextView)v.findViewById(R.id.neticusText);
			text.setText(tipTexts[position]);

			return v;
		}

	}




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature and the full-screen flags are set before setContentView, which the
		// window requires.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  

		setContentView(R.layout.beauty_main);

		AdView adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListenerAdapter());

		LinearLayout rootViewGroup = (LinearLayout)findViewById(R.id.rootViewGroup);

		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
				,RelativeLayout.LayoutParams.WRAP_CONTENT);

		rootViewGroup.addView(adView, bannerParams);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		// Replaces the AdListenerAdapter set above, so this banner's later callbacks, including a
		// failed load, go to AdRetryListener.
		adView.setAdListener(new AdRetryListener(adView));

		tipsList=(ListView)findViewById(R.id.netilist);
		tipsList.setAdapter(new BeautyTipsAdapter());
		tipsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(BeautyActivity.this,Beautytipslist.class);
				// position is the same index used in tipTexts, so the first title sends 0.
				intent.putExtra("stateId",position);
				startActivity(intent);


			}
		});

	}

}
