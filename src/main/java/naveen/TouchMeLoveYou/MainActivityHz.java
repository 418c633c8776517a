/*
 * Shows twelve drawable images in a ViewPager, one zoomable PhotoView per page, with a banner ad
 * above them. The adapter builds each page on demand from the static wallpaperResIds array and
 * removes it when the pager drops it. The back, next and setwall click handlers read the pager's
 * current index: back and next move one page within bounds, and all three toast that index.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import uk.co.senab.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivityHz extends Activity {

	public ViewPager viewPager;
	/**
	 * Array order sets the page order, indexes 0 to 11; getCount returns its length.
	 */
	public static int[] wallpaperResIds = {

		R.drawable.z1, R.drawable.z2,
		R.drawable.z3, R.drawable.z4,
		R.drawable.z5, R.drawable.z6,
		R.drawable.z7, R.drawable.z8,
		R.drawable.z9,
		R.drawable.z10, R.drawable.z11,
		R.drawable.z12};

	public void back(View v)
	{
		// The toast shows the index before the move, so it names the page being left; at index 0
		// the page stays.
		Toast.makeText(MainActivityHz.this, "" + viewPager.getCurrentItem(), Toast.LENGTH_SHORT).show();
		if(viewPager.getCurrentItem()>0)
			viewPager.setCurrentItem(viewPager.getCurrentItem()-1);


	}
	public void next(View v)
	{

		Toast.makeText(MainActivityHz.this, "" + viewPager.getCurrentItem(), Toast.LENGTH_SHORT).show();
		// Hard-coded as wallpaperResIds.length - 1 for twelve entries: at index 10 next moves to
		// 11, and at 11 it stays. If images are added, next stops before the new ones unless this
		// changes too.
		int lastIndex = 11;
		if(viewPager.getCurrentItem()<lastIndex)
			viewPager.setCurrentItem(viewPager.getCurrentItem()+1);

	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main5hz);
		AdView adView;


		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListenerAdapter());
		LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);	
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);	
		rootViewGroup.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// PageChangeListener overrides nothing, so it only gets SimpleOnPageChangeListener's empty
		// callbacks.
		viewPager.addOnPageChangeListener(new PageChangeListener());
		viewPager.setAdapter(new ImagePagerAdapter());

	}

	/**
	 * Only toasts the current page index; nothing else happens.
	 */
	public void setwall(View v)
	{
		Toast.makeText(MainActivityHz.this, "" + viewPager.getCurrentItem(), Toast.LENGTH_SHORT).show();
	}

	public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	}
	/**
	 * Static, so it holds no reference to the activity and reads only the static array.
	 */
	public static final class ImagePagerAdapter extends PagerAdapter {

		@Override
		public final int getCount() {
			return wallpaperResIds.length;
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the PhotoView itself as the page key, so an identity check
			// matches each view to its page.
			return view == object;
		}

		@Override
		public final Object instantiateItem(ViewGroup container, int position) {

			// Each page gets a new PhotoView with no XML attributes, sized to fill the pager.
			PhotoView photoView = new PhotoView(container.getContext(), null);

			
				photoView.setImageResource(wallpaperResIds[position]);
			
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view instantiateItem added, so the pager holds only its current
			// pages.
			container.removeView((View) object);
		}

	}

}
