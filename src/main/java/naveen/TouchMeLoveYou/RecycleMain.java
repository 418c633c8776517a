/*
 * Shows a vertical scrolling list of 23 drawable images (sb1 to sb23) and appends a banner ad to
 * the root layout. The only method, onCreate, runs in order: it inflates the layout, tries to
 * attach and load the banner, fills the item array in index order, then hands that array to
 * DrawableListAdapter on a RecyclerView with a vertical LinearLayoutManager.
 */
package naveen.TouchMeLoveYou;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class RecycleMain extends AppCompatActivity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_recycle);
    // If any step in this block throws ExceptionInInitializerError or NullPointerException (for
    // example when rootViewGroup is missing, so findViewById returns null), the banner is skipped
    // and the list below is still built.
    try
    {
      AdView adView = new AdView(this);
      // The ad unit ID comes from the string resource ad_unit_idb, the same one SelectPhoto uses.
      adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
      adView.setAdSize(AdSize.BANNER);
      adView.setAdListener(new AdListenerAdapter());
      LinearLayout rootViewGroup = (LinearLayout)findViewById(R.id.rootViewGroup);
      // The banner spans the full width and is only as tall as its content.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      rootViewGroup.addView(adView, layoutParams);
      // loadAd starts the request asynchronously; its outcome goes to the AdListenerAdapter set
      // above.
      adView.loadAd(new AdRequest.Builder().build());
    }
    catch (ExceptionInInitializerError e)
    {
    }
    catch (NullPointerException e)
    {
    }
    // The array length must match the number of assignments below, or the unset slots stay null.
    // Index i holds drawable sb(i+1); for example, index 22 holds sb23. Adding an image means
    // growing the size and adding a line.
    DrawableListAdapter.DrawableItem[] arrayOfDrawableItem = new DrawableListAdapter.DrawableItem[23];
    arrayOfDrawableItem[0] = new DrawableListAdapter.DrawableItem(R.drawable.sb1);
    arrayOfDrawableItem[1] = new DrawableListAdapter.DrawableItem(R.drawable.sb2);
    arrayOfDrawableItem[2] = new DrawableListAdapter.DrawableItem(R.drawable.sb3);
    arrayOfDrawableItem[3] = new DrawableListAdapter.DrawableItem(R.drawable.sb4);
    arrayOfDrawableItem[4] = new DrawableListAdapter.DrawableItem(R.drawable.sb5);
    arrayOfDrawableItem[5] = new DrawableListAdapter.DrawableItem(R.drawable.sb6);
    arrayOfDrawableItem[6] = new DrawableListAdapter.DrawableItem(R.drawable.sb7);
    arrayOfDrawableItem[7] = new DrawableListAdapter.DrawableItem(R.drawable.sb8);
    arrayOfDrawableItem[8] = new DrawableListAdapter.DrawableItem(R.drawable.sb9);
    arrayOfDrawableItem[9] = new DrawableListAdapter.DrawableItem(R.drawable.sb10);
    arrayOfDrawableItem[10] = new DrawableListAdapter.DrawableItem(R.drawable.sb11);
    arrayOfDrawableItem[11] = new DrawableListAdapter.DrawableItem(R.drawable.sb12);
    arrayOfDrawableItem[12] = new DrawableListAdapter.DrawableItem(R.drawable.sb13);
    arrayOfDrawableItem[13] = new DrawableListAdapter.DrawableItem(R.drawable.sb14);
    arrayOfDrawableItem[14] = new DrawableListAdapter.DrawableItem(R.drawable.sb15);
    arrayOfDrawableItem[15] = new DrawableListAdapter.DrawableItem(R.drawable.sb16);
    arrayOfDrawableItem[16] = new DrawableListAdapter.DrawableItem(R.drawable.sb17);
    arrayOfDrawableItem[17] = new DrawableListAdapter.DrawableItem(R.drawable.sb18);
    arrayOfDrawableItem[18] = new DrawableListAdapter.DrawableItem(R.drawable.sb19);
    arrayOfDrawableItem[19] = new DrawableListAdapter.DrawableItem(R.drawable.sb20);
    arrayOfDrawableItem[20] = new DrawableListAdapter.DrawableItem(R.drawable.sb21);
    arrayOfDrawableItem[21] = new DrawableListAdapter.DrawableItem(R.drawable.sb22);
    arrayOfDrawableItem[22] = new DrawableListAdapter.DrawableItem(R.drawable.sb23);
    RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    // The adapter shows the array in its own order, so the order of the array is the order of the
    // list.
    DrawableListAdapter adapter = new DrawableListAdapter(arrayOfDrawableItem);
    // setHasFixedSize(true) tells RecyclerView that changes to the adapter's content never change
    // the RecyclerView's own size, so it can skip re-measuring itself.
    recyclerView.setHasFixedSize(true);
    // The false argument means the layout is not reversed, so item 0 (sb1) is at the top.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }
}
