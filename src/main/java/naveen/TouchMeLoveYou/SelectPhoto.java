/*
 * Lets the user pick one of twelve numbered choices and opens MyCuteTeddyCamera for it. Each
 * choice does the same three steps: it writes "is" = false and "cam" = its number as a string ("1"
 * to "12") into the private "cam" preferences, commits them, and then starts the camera activity.
 * Choices 1 and 2 come from two buttons wired in onCreate. Choices 3 to 12 come from the public
 * bgN(View) methods, whose signature is the one an android:onClick handler in a layout needs. A
 * banner ad is also added to the root layout in onCreate.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SelectPhoto extends Activity
{
  /**
   * Holds the banner created in onCreate.
   */
  public AdView adView;
  
	/**
	 * Choice 10. The bg methods differ only in the string stored under "cam".
	 */
	public void bg10(View paramView)
	  {
	    // commit() writes synchronously, so the new value is stored before the camera activity is
	    // started.
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    // Every choice resets "is" to false, whatever value it held before.
	    localEditor.putBoolean("is", false);
	    // The value is stored as a String (here "10"), not an int, so a reader must use getString
	    // for this key.
	    localEditor.putString("cam", "10");
	    localEditor.commit();
	    // The Intent carries no extras, so the camera activity receives the choice only through
	    // the "cam" preferences.
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

	public void bg11(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "11");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

	public void bg12(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "12");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

  /**
   * This is the lowest-numbered bg method, because choices 1 and 2 are handled by the buttons
   * wired in onCreate.
   */
  public void bg3(View paramView)
  {
    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
    localEditor.putBoolean("is", false);
    localEditor.putString("cam", "3");
    localEditor.commit();
    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
    startActivity(localIntent);
  }

	public void bg4(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "4");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

	  public void bg5(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "5");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

	  public void bg6(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "6");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

	  public void bg7(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "7");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }
	
	public void bg8(View paramView)
	  {
	    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
	    localEditor.putBoolean("is", false);
	    localEditor.putString("cam", "8");
	    localEditor.commit();
	    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
	    startActivity(localIntent);
	  }

	  public void bg9(View paramView)
  {
    SharedPreferences.Editor localEditor = getSharedPreferences("cam", MODE_PRIVATE).edit();
    localEditor.putBoolean("is", false);
    localEditor.putString("cam", "9");
    localEditor.commit();
    Intent localIntent = new Intent().setClass(this, MyCuteTeddyCamera.class);
    startActivity(localIntent);
  }
  
  public void onBackPressed()
  {
    // Closes this screen and returns to the one below it in the back stack.
    finish();
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // It must be requested before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The layout must contain rootViewGroup, record_start_stop and record_start_stop1. Otherwise
    // findViewById returns null and the calls below throw a NullPointerException that nothing here
    // catches.
    setContentView(R.layout.selectsanta);
    this.adView = new AdView(this);
    this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
    this.adView.setAdSize(AdSize.BANNER);
    this.adView.setAdListener(new AdListenerAdapter());
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.rootViewGroup);
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The banner is appended as the last child of the root group.
    localLinearLayout.addView(this.adView, localLayoutParams);
    this.adView.loadAd(new AdRequest.Builder().build());
    // Button record_start_stop stores choice "1", and record_start_stop1 stores choice "2".
    Button localButton1 = (Button)findViewById(R.id.record_start_stop);
    Button localButton2 = (Button)findViewById(R.id.record_start_stop1);
    localButton1.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        // SelectPhoto.this is needed because, inside the anonymous listener, "this" refers to the
        // listener rather than the activity.
        SharedPreferences.Editor localEditor = SelectPhoto.this.getSharedPreferences("cam", MODE_PRIVATE).edit();
        localEditor.putBoolean("is", false);
        localEditor.putString("cam", "1");
        localEditor.commit();
        Intent localIntent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(localIntent);
      }
    });
    localButton2.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        SharedPreferences.Editor localEditor = SelectPhoto.this.getSharedPreferences("cam", MODE_PRIVATE).edit();
        localEditor.putBoolean("is", false);
        localEditor.putString("cam", "2");
        localEditor.commit();
        Intent localIntent = new Intent().setClass(SelectPhoto.this, MyCuteTeddyCamera.class);
        SelectPhoto.this.startActivity(localIntent);
      }
    });
  }
}
