/*
 * Shows a grid of pattern bitmaps with a banner ad, and uses a tap on a cell to save the chosen
 * shape and restart the floating overlay service. onCreate decodes 26 drawables, hands them to a
 * CardGridAdapter through bitmapItems, and registers the click handler that writes the
 * cube2settings preferences before stopping and restarting FloatValentineLiveScreenService. The
 * back key opens a custom exit dialog whose buttons either finish the activity or open a store
 * page through openPlayStore. The nave, rates and world methods each try a market link first and
 * fall back to a web link.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;


import app.ads.LinkHelper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.BitmapListUtil;

import java.util.ArrayList;

/**
 * State is shared through public fields: bitmapItems is filled in onCreate for the grid, and the
 * appPackage fields and fallbackPackage steer which store page each exit-dialog icon opens.
 */
public class FloatPaPatternActivity2 extends Activity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // The layout must be set before the findViewById calls below, or rootViewGroup and grid
	    // would come back null.
	    setContentView(R.layout.float_pipactivity_main);
	    
	    adView2 = new AdView(this);
	    adView2.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	    adView2.setAdSize(AdSize.BANNER);
	    adView2.setAdListener(new AdListenerAdapter());
	    
	    LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
	    RelativeLayout.LayoutParams adParams =
	            new RelativeLayout.LayoutParams(
	                    RelativeLayout.LayoutParams.MATCH_PARENT,
	                    RelativeLayout.LayoutParams.WRAP_CONTENT);

	    // The banner is attached to rootViewGroup before loadAd is called, so the view is already
	    // in the hierarchy when the request starts.
	    layout.addView(adView2, adParams);
	    adView2.loadAd(new AdRequest.Builder().build());
	    // All 26 bitmaps are decoded here on the main thread during onCreate; the first 25 are
	    // passed to BitmapListUtil.addBitmap with bitmapItems, and the random drawable is handled
	    // on its own below.
	    Bitmap left1 = BitmapFactory.decodeResource(getResources(), R.drawable.ma1);
		Bitmap left2 = BitmapFactory.decodeResource(getResources(), R.drawable.ma2);
		Bitmap left3 = BitmapFactory.decodeResource(getResources(), R.drawable.ma3);
		Bitmap left4 = BitmapFactory.decodeResource(getResources(), R.drawable.ma4);
		
		Bitmap left5 = BitmapFactory.decodeResource(getResources(), R.drawable.ma5);
		Bitmap left6 = BitmapFactory.decodeResource(getResources(), R.drawable.ma6);
		Bitmap left7 = BitmapFactory.decodeResource(getResources(), R.drawable.ma7);
		Bitmap left8 = BitmapFactory.decodeResource(getResources(), R.drawable.ma8);
		
		Bitmap left9 = BitmapFactory.decodeResource(getResources(), R.drawable.ma9);
		Bitmap left10 = BitmapFactory.decodeResource(getResources(), R.drawable.ma10);
		Bitmap left11 = BitmapFactory.decodeResource(getResources(), R.drawable.ma11);
		Bitmap left12 = BitmapFactory.decodeResource(getResources(), R.drawable.ma12);
		
		Bitmap left13 = BitmapFactory.decodeResource(getResources(), R.drawable.ma13);
		Bitmap left14 = BitmapFactory.decodeResource(getResources(), R.drawable.ma14);
		Bitmap left15 = BitmapFactory.decodeResource(getResources(), R.drawable.ma15);
		Bitmap left16 = BitmapFactory.decodeResource(getResources(), R.drawable.ma16);
		
		Bitmap left17 = BitmapFactory.decodeResource(getResources(), R.drawable.ma17);
		Bitmap left18 = BitmapFactory.decodeResource(getResources(), R.drawable.ma18);
		Bitmap left19 = BitmapFactory.decodeResource(getResources(), R.drawable.ma19);
		Bitmap left20 = BitmapFactory.decodeResource(getResources(), R.drawable.ma20);
		
		Bitmap left21 = BitmapFactory.decodeResource(getResources(), R.drawable.ma21);
		Bitmap left22 = BitmapFactory.decodeResource(getResources(), R.drawable.ma22);
		Bitmap left23 = BitmapFactory.decodeResource(getResources(), R.drawable.ma23);
		Bitmap left24 = BitmapFactory.decodeResource(getResources(), R.drawable.ma24);
		Bitmap left25 = BitmapFactory.decodeResource(getResources(), R.drawable.ma25);
		Bitmap left26 = BitmapFactory.decodeResource(getResources(), R.drawable.random);
		
		BitmapListUtil.addBitmap(left1, bitmapItems);
		BitmapListUtil.addBitmap(left2, bitmapItems);
		BitmapListUtil.addBitmap(left3, bitmapItems);
		BitmapListUtil.addBitmap(left4, bitmapItems);
		BitmapListUtil.addBitmap(left5, bitmapItems);
		BitmapListUtil.addBitmap(left6, bitmapItems);
		
		BitmapListUtil.addBitmap(left7, bitmapItems);
		BitmapListUtil.addBitmap(left8, bitmapItems);
		BitmapListUtil.addBitmap(left9, bitmapItems);
		BitmapListUtil.addBitmap(left10, bitmapItems);
		BitmapListUtil.addBitmap(left11, bitmapItems);
		BitmapListUtil.addBitmap(left12, bitmapItems);
		
		BitmapListUtil.addBitmap(left13, bitmapItems);
		BitmapListUtil.addBitmap(left14, bitmapItems);
		BitmapListUtil.addBitmap(left15, bitmapItems);
		BitmapListUtil.addBitmap(left16, bitmapItems);
		BitmapListUtil.addBitmap(left17, bitmapItems);
		BitmapListUtil.addBitmap(left18, bitmapItems);
		
		BitmapListUtil.addBitmap(left19, bitmapItems);
		BitmapListUtil.addBitmap(left20, bitmapItems);
		BitmapListUtil.addBitmap(left21, bitmapItems);
		BitmapListUtil.addBitmap(left22, bitmapItems);
		BitmapListUtil.addBitmap(left23, bitmapItems);
		BitmapListUtil.addBitmap(left24, bitmapItems);
		BitmapListUtil.addBitmap(left25, bitmapItems);
		// The random drawable skips BitmapListUtil and is appended to bitmapItems directly, after
		// the other items.
		bitmapItems.add(new TaggedBitmap(left26));
		gridView = (GridView) findViewById(R.id.grid);
		CardGridAdapter adapter = new CardGridAdapter(this, bitmapItems);
		gridView.setAdapter(adapter);
		
		// A tap saves the choice and then restarts the overlay service, all inside one try, so any
		// exception ends the tap with no message and no further steps.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            	try{
            	SharedPreferences sp1 = FloatPaPatternActivity2.this.getSharedPreferences("cube2settings", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp1.edit();
				editor.putBoolean("is", false);
				// The position is zero-based, so the first cell stores cube2_shape lipsch1 and
				// position 9 stores lipsch10; the is flag is reset to false in the same edit.
				editor.putString("cube2_shape", "lipsch"+(position+1));
				// commit writes synchronously, so both values are stored before any service start
				// below.
				editor.commit();

					// The static flag and the preferences are set before the permission check, so
					// they change even when the service is not started.
					ServiceFlags.liveScreenEnabled = true;
					// One intent is reused for all three service calls; only its request_stop
					// extra changes, from true on the first start to false on the last.
					Intent brintent = new Intent();
					brintent.setClass(FloatPaPatternActivity2.this,
							FloatValentineLiveScreenService.class);
					brintent.putExtra("request_stop", true);
					
					
					// From Android O the service is started as a foreground service and only when
					// this app may draw overlays; without that permission the tap only shows a
					// toast.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						if(!Settings.canDrawOverlays(FloatPaPatternActivity2.this))
						{
							Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson",
				         			   Toast.LENGTH_LONG).show();
							
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Enable Screen Overalay Permisson",
				         			   Toast.LENGTH_LONG).show();
							// The sequence sends the service a start carrying request_stop true,
							// stops it, and then starts it again with request_stop false.
							ContextCompat.startForegroundService(FloatPaPatternActivity2.this, brintent);
							
							FloatPaPatternActivity2.this.stopService(brintent);

							brintent.putExtra("request_stop", false);
							
							ContextCompat.startForegroundService(FloatPaPatternActivity2.this, brintent);
						}
					}
					else
					{
						// Before Android O the same start, stop, start sequence uses plain
						// startService and no overlay permission check.
						FloatPaPatternActivity2.this.startService(brintent);
					
						FloatPaPatternActivity2.this.stopService(brintent);

						brintent.putExtra("request_stop", false);
						
						FloatPaPatternActivity2.this.startService(brintent);
					}
            	}
            	catch(Exception e)
            	{
            		
            	}
            	}
            });
	}
	/**
	 * Opens a fixed app's store page: the market scheme first, and when no activity handles it
	 * startActivity throws and the catch opens the https page instead. If the web intent also
	 * finds no activity, that exception leaves this method.
	 */
	public void nave(View v) 
    {
    
    	String url = "market://details?id=com.example.islamic.darwazalockscreen";
    	try 
    	  {
    	      Intent nv1 = new Intent(Intent.ACTION_VIEW);
    	      nv1.setData(Uri.parse(url));
    	      startActivity(nv1);
    	  }
    	  catch(Exception ex)
    	  {
    	        url ="https://play.google.com/store/apps/details?id=com.example.islamic.darwazalockscreen";
    	        Intent nv2 = new Intent(Intent.ACTION_VIEW);
    	        nv2.setData(Uri.parse(url));
    	        startActivity(nv2);
    	   }
    }
	public void galery(View v) 
    {
    
    	
    }
	/**
	 * Same two-step link as nave, but for this app's own package name, read from getPackageName at
	 * call time.
	 */
	public void rates(View v) 
    {
    
    	String url = new StringBuilder("market://details?id=").append(this.getPackageName()).toString();
    	try 
    	  {
    	      Intent nv1 = new Intent(Intent.ACTION_VIEW);
    	      nv1.setData(Uri.parse(url));
    	      startActivity(nv1);
    	  }
    	  catch(Exception ex)
    	  {
    	        url = new StringBuilder("https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString();
    	        Intent nv2 = new Intent(Intent.ACTION_VIEW);
    	        nv2.setData(Uri.parse(url));
    	        startActivity(nv2);
    	   }
    }
	/**
	 * Same market-then-web pattern as nave, for a different fixed package.
	 */
	public void world(View v) 
    {
    

    	String url = "market://details?id=com.example.worldcup";
    	try 
    	  {
    	      Intent nv1 = new Intent(Intent.ACTION_VIEW);
    	      nv1.setData(Uri.parse(url));
    	      startActivity(nv1);
    	  }
    	  catch(Exception ex)
    	  {
    	        url ="https://play.google.com/store/apps/details?id=com.example.worldcup";
    	        Intent nv2 = new Intent(Intent.ACTION_VIEW);
    	        nv2.setData(Uri.parse(url));
    	        startActivity(nv2);
    	   }
    }
	/**
	 * Each back press inflates and shows a new exit dialog; other keys do nothing here, and super
	 * is never called.
	 */
	@Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Inflated with a null parent, so the root's layout params from the XML are dropped
    		// and the dialog window controls sizing.
    		final View exitView = LayoutInflater.from(this).inflate(R.layout.exitpage, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.NewDialog);
            builder1.setView(exitView);
            builder1.setCancelable(true);

            final AlertDialog dialog = builder1.create();

            // The window's attributes are read now but written back only after the flag and
            // gravity changes further down.
            final Window dialogWindow = dialog.getWindow();
			final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			
          	 ImageView lefle11 = (ImageView)exitView.findViewById(R.id.lefle11);
	       	 ImageView lefle12 = (ImageView)exitView.findViewById(R.id.lefle12);
	       	 ImageView lefle13 = (ImageView)exitView.findViewById(R.id.lefle13);
	       	 ImageView lefle14 = (ImageView)exitView.findViewById(R.id.lefle14);

                                        if(appPackage4.equals(this.getPackageName()))
                                        {
                                        	
                                        }
                                        if(appPackage3.equals(this.getPackageName()))
                                        {
                                               

                                        }
                                        if(appPackage2.equals(this.getPackageName()))
                                        {
                                        	
                                        }
                                        if(appPackage1.equals(this.getPackageName()))
                                        {
                                        	
                                        }
                                        // exit and exit4 finish the activity, while cancel only closes the
                                        // dialog.
                                        final ImageView exit = (ImageView)exitView.findViewById(R.id.exit);
                                        final ImageView cancel = (ImageView)exitView.findViewById(R.id.cancel);
                                        final ImageView exit4 = (ImageView)exitView.findViewById(R.id.exit4);
                                        final ImageView rate = (ImageView)exitView.findViewById(R.id.rate);
                                        
                                        exit4.setOnClickListener(new View.OnClickListener() {
	           	 							@Override
	           	 							public void onClick(View v) {
	           	 								finish();
	           	 								dialog.dismiss();
	           	 							}
	           	 						});
                                    
                                        
                                        // The rate icon gets a listener whose onClick does
                                        // nothing, so it is clickable but a tap has no effect.
                                        rate.setOnClickListener(new NoOpClickListener());
                                      	 
             	 						  
                                        exit.setOnClickListener(new View.OnClickListener() {
             	 							@Override
             	 							public void onClick(View v) {
             	 								finish();
             	 								dialog.dismiss();
             	 							}
             	 						});
                                      	 
             	 						 cancel.setOnClickListener(new View.OnClickListener() {
	           	 							@Override
	           	 							public void onClick(View v) {
	           	 								
	           	 								dialog.dismiss();
	           	 							}
	           	 						});
	           	 						
                                        
                                        
                                        // Each of the four promo icons resolves a package the same
                                        // way: its built-in default, replaced by appPackageN only
                                        // when that string is longer than 6 characters, and by
                                        // fallbackPackage when appPackageN equals this app's own
                                        // package. With the field left at h, length 1, the
                                        // built-in default is opened.
                                        lefle11.setOnClickListener(new View.OnClickListener() {
	           	 							@Override
	           	 							public void onClick(View v) {
	           	 								
	           	 							 try
	           	 							        {
	           	 							                    String packageName = "com.example.transparent";
                                                            
	           	 							        		if(appPackage1.length() > 6 )
	           	 							        		{
	           	 							        			if(appPackage1.equals(getPackageName()))
	           	 							        			{
	           	 							        				packageName = fallbackPackage;
	           	 							        			}
	           	 							        			else
	           	 							        			{
	           	 							        				packageName = appPackage1;
	           	 							        			}
	           	 							        		}
	           	 							        		// If both links fail, openPlayStore throws; the
	           	 							        		// catch here keeps that from escaping, and the
	           	 							        		// dialog is dismissed either way.
	           	 							        		openPlayStore(packageName);
	           	 							        }
			           	 							 catch(Exception o)
		           	 							        {
		           	 							        		
		           	 							        }

              	 							 
              	 							dialog.dismiss();  
	           	 							}
	           	 						});
                                       
                                        
                                        // Same resolution as lefle11, using appPackage2 and its
                                        // own built-in default.
                                        lefle12.setOnClickListener(new View.OnClickListener() {
	           	 							@Override
	           	 							public void onClick(View v) {
	           	 								
                                                try
	           	 							        {
	           	 							                    String packageName = "com.example.mycomputerthemefilemanager";
	           	 							        		if(appPackage2.length() > 6 )
	           	 							        		{
	           	 							        			if(appPackage2.equals(getPackageName()))
	           	 							        			{
	           	 							        				packageName = fallbackPackage;
	           	 							        			}
	           	 							        			else
	           	 							        			{
	           	 							        				packageName = appPackage2;
	           	 							        			}
	           	 							        		}
	           	 							        		openPlayStore(packageName);
	           	 							        }
			           	 							 catch(Exception o)
		           	 							        {
		           	 							        		
		           	 							        }
                                               
              	 							dialog.dismiss();  
	           	 							}
	           	 						});
                                      
                                        
                                        
                                        // Same resolution as lefle11, using appPackage3 and its
                                        // own built-in default.
                                        lefle13.setOnClickListener(new View.OnClickListener() {
	           	 							@Override
	           	 							public void onClick(View v) {
	           	 							    
	           	 							    
	           	 								
                                                try
	           	 							        {
	           	 							                    String packageName = "com.example.mypdfscanner";
	           	 							        		if(appPackage3.length() > 6 )
	           	 							        		{
	           	 							        			if(appPackage3.equals(getPackageName()))
	           	 							        			{
	           	 							        				packageName = fallbackPackage;
	           	 							        			}
	           	 							        			else
	           	 							        			{
	           	 							        				packageName = appPackage3;
	           	 							        			}
	           	 							        		}
	           	 							        		openPlayStore(packageName);
	           	 							        }
			           	 							 catch(Exception o)
		           	 							        {
		           	 							        		
		           	 							        }
                                               
              	 							dialog.dismiss();  
	           	 							}
	           	 						});
                                         
                                        
                                        
                                        // Same resolution as lefle11, using appPackage4 and its
                                        // own built-in default.
                                        lefle14.setOnClickListener(new View.OnClickListener() {
	           	 							@Override
	           	 							public void onClick(View v) {
	           	 								
                                                try
	           	 							        {
	           	 							                    String packageName = "com.example.shiva3d.lingam";
	           	 							        		if(appPackage4.length() > 6 )
	           	 							        		{
	           	 							        			if(appPackage4.equals(getPackageName()))
	           	 							        			{
	           	 							        				packageName = fallbackPackage;
	           	 							        			}
	           	 							        			else
	           	 							        			{
	           	 							        				packageName = appPackage4;
	           	 							        			}
	           	 							        		}
	           	 							        		openPlayStore(packageName);
	           	 							        }
			           	 							 catch(Exception o)
		           	 							        {
		           	 							        		
		           	 							        }
                                               
              	 							dialog.dismiss();  
	           	 							}
	           	 						});
            
		 	  
			  // Clearing FLAG_DIM_BEHIND keeps the activity behind the dialog undimmed, and CENTER
			  // places the dialog in the middle of the screen.
			  lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		      lp.gravity = Gravity.CENTER;
		      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
   				@Override
   				public void onShow(DialogInterface dialogInterface) {
   				      //Removing the top line on the AlertDialog
   				      int dividerId = getResources().getIdentifier("titleDivider","id", "android");
   				      // getIdentifier returns 0 when the platform has no titleDivider id; the null
   				      // check covers that case and dialogs without a divider view.
   				      View divider = dialog.findViewById(dividerId);
   				      if (divider != null) {
   				          divider.setBackgroundColor(Color.TRANSPARENT);
   				      }
   				}
   			});
			// The edited attributes take effect only once written back here, before show.
			dialogWindow.setAttributes(lp);
			// A transparent window background leaves only the exitpage layout visible, without the
			// default dialog background.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
	}
	 // Returning false for every key, including back after the dialog is shown, reports the event
	 // as not handled.
	 return false ;
    }
	
	
	
	
	/**
	 * Opens the store page for packageName: a market URI first, and if startActivity throws
	 * because nothing handles it, an https URL built by LinkHelper.buildUrl from the web prefix
	 * and the package name. An exception from the second attempt propagates to the caller.
	 */
	public final void openPlayStore(String packageName) {
		
		String url;
        try
        { 
         url = "market://details?id=" + packageName;  
	     Intent intent = new Intent(Intent.ACTION_VIEW);  
	     intent.setData(Uri.parse(url));
	     startActivity(intent);}
        catch(Exception e)
        {
            url = LinkHelper.buildUrl("https://play.google.com/store/apps/details?id=", packageName);
	     Intent intent = new Intent(Intent.ACTION_VIEW);  
	     intent.setData(Uri.parse(url)); 
	     startActivity(intent);
        }
	}

	public GridView gridView;
	public AdView adView2;
	/**
	 * Filled in onCreate and given to the grid adapter.
	 */
	public ArrayList<TaggedBitmap> bitmapItems = new ArrayList<TaggedBitmap>();
	/**
	 * appPackage1 to appPackage4 pick the package for exit-dialog icons lefle11 to lefle14; a
	 * value of 6 characters or fewer, like the default h, keeps each icon's built-in package.
	 */
	public String appPackage1 = "h";

	public String appPackage2 = "h";

	public String appPackage3 = "h";

	public String appPackage4 = "h";
	/**
	 * Read only when an appPackage field is longer than 6 characters and equals this app's own
	 * package name.
	 */
	public String fallbackPackage = "h";
	
}
