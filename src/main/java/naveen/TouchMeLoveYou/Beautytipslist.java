/*
 * Shows one beauty tip full screen, with a banner ad, a share button and a WebView that renders an
 * HTML asset chosen by the integer "stateId" intent extra. onCreate picks the asset in a switch.
 * It loads the asset into the WebView by file URL and also opens the same asset as a stream in the
 * field in. It then reads that stream whole into contents and strips the markup to build
 * shareText. The share button's listener sends shareText as plain text through a chooser, and
 * onInit does nothing.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class Beautytipslist extends Activity implements
		TextToSpeech.OnInitListener {
	/**
	 * Image view found in the beautylist layout; its click listener, set in onCreate, starts the
	 * share chooser.
	 */
	public ImageView shareButton; 
	/**
	 * Raw bytes of the chosen HTML asset, sized from the stream's available() count and filled by
	 * one read call.
	 */
	public byte[] contents;
	   /**
	    * Tip text with tags, brace blocks and two leftover selector words removed; it is assigned
	    * at the end of onCreate and read later by the share listener.
	    */
	   public String shareText;
	   /**
	    * Stream on the same asset the WebView shows, opened inside the switch and closed once
	    * contents has been read.
	    */
	   public InputStream in;
	   
		
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		 // The no-title feature has to be requested before setContentView, because Android rejects
		 // window feature requests once content has been added.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 this.setContentView(R.layout.beautylist);
		
	// Create an ad.
		   AdView adView = new AdView(this);
		   
		   // The ad unit id comes from a string resource, so it can change without touching this
		   // code.
		   adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		   adView.setAdSize(AdSize.BANNER);
		   adView.setAdListener(new AdListenerAdapter());
		   
		   // Add the AdView to the view hierarchy. The view will have no size
		   // until the ad is loaded.
		   LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		   // The ad view is appended after the layout's existing children, so the banner appears
		   // below them.
		   layout.addView(adView,
		         new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
		                LayoutParams.WRAP_CONTENT));

		   // Create an ad request.
		   AdRequest adRequest = new AdRequest.Builder().build();

		   // Start loading the ad in the background.
		   adView.loadAd(adRequest);

		    shareButton = (ImageView) findViewById(R.id.share);
			 final WebView webview = (WebView) findViewById(R.id.chapweb);
			 // JavaScript is on for the tip pages, and LOAD_NO_CACHE makes every visit reload the
			 // asset from the file rather than from the WebView cache.
			 webview.getSettings().setJavaScriptEnabled(true);
			 webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			 webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			 // Selects which tip to show; each value from 0 to 22 maps to one asset in the switch
			 // below.
			 int stateId = getIntent().getExtras().getInt("stateId");
			
			
				// Builds an ACTION_SEND intent of type text/plain and wraps it in a chooser, so
				// the user picks the receiving app.
				shareButton.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				        sharingIntent.setType("text/plain");
				        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Insert Subject Here");
				        // The click listener reads shareText when clicked, not when it is attached, so
				        // it sends the text stripped at the end of onCreate.
				        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
				        startActivity(Intent.createChooser(sharingIntent, "Insert share chooser title here"));
				    }
				});
			 switch(stateId)
				{
				case 0:
					webview.loadUrl("file:///android_asset/alovera.html");
					// 0x00000000 is ARGB with zero alpha, the same value as Color.TRANSPARENT used
					// from case 5 on, so the layout behind the page shows through.
					webview.setBackgroundColor(0x00000000);
					try
			      	 {
								in= getAssets().open("alovera.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 // A failed open is only logged at verbose level, and execution carries on to
			      	 // the read after the switch.
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					
					break;
				case 1:
					webview.loadUrl("file:///android_asset/soft_skin.html");
					webview.setBackgroundColor(0x00000000);
					try
			      	 {
								in= getAssets().open("soft_skin.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 2:
					webview.loadUrl("file:///android_asset/oliy_skin.html");	
					webview.setBackgroundColor(0x00000000);
					try
			      	 {
								in= getAssets().open("oliy_skin.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 3:
					
					webview.loadUrl("file:///android_asset/for_dry_skin.html");
					webview.setBackgroundColor(0x00000000);
					try
			      	 {
								in= getAssets().open("for_dry_skin.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 4:
					webview.loadUrl("file:///android_asset/curd.html");
					webview.setBackgroundColor(0x00000000);
					try
			      	 {
								in= getAssets().open("curd.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 5:
					webview.loadUrl("file:///android_asset/glowing_skin.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("glowing_skin.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 6:
					webview.loadUrl("file:///android_asset/soften_neck.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("soften_neck.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 7:
					webview.loadUrl("file:///android_asset/pumpkin_face_pack .html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("pumpkin_face_pack .html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 8:
					webview.loadUrl("file:///android_asset/turmeric_powder.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("turmeric_powder.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 9:
					webview.loadUrl("file:///android_asset/under_eye_wrinkles.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("under_eye_wrinkles.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 10:
					webview.loadUrl("file:///android_asset/remove_dark_dnderarm.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("remove_dark_dnderarm.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 11:
					webview.loadUrl("file:///android_asset/winter_care.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("winter_care.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 12:
					webview.loadUrl("file:///android_asset/beautiful_feet.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("beautiful_feet.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 13:
					webview.loadUrl("file:///android_asset/elbow_bleach.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("elbow_bleach.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 14:
					webview.loadUrl("file:///android_asset/oats_face_pack.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("oats_face_pack.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 15:
					webview.loadUrl("file:///android_asset/egg_beautiful_skin.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("egg_beautiful_skin.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 16:
					webview.loadUrl("file:///android_asset/orange_peel.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("orange_peel.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 17:
					webview.loadUrl("file:///android_asset/olive_oil.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("olive_oil.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 18:
					webview.loadUrl("file:///android_asset/hair_tips.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("hair_tips.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 19:
					webview.loadUrl("file:///android_asset/dry_hair.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("dry_hair.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 20:
					webview.loadUrl("file:///android_asset/dandruff_cure.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("dandruff_cure.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
				case 21:
					webview.loadUrl("file:///android_asset/potato_Any_hair_problem.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("potato_Any_hair_problem.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
					
				case 22:
					webview.loadUrl("file:///android_asset/removin_hair_of_upper_lips.html");
					webview.setBackgroundColor(Color.TRANSPARENT);
					try
			      	 {
								in= getAssets().open("removin_hair_of_upper_lips.html");
			      	 }
			      	 catch(IOException e)
			      	 {
			      	 Log.v("1", e.getMessage()+"" +e);
			      	 }
					break;
					
				}
				// Reads the whole asset in three steps: size the buffer from available(), fill it
				// with one read, then close the stream. Each step catches its own IOException, so
				// a failure in one step does not skip the steps after it.
				int bytes=0;
				try
	        	 {
					bytes= in.available();
	        	 }
	        	 catch(IOException e)
	        	 {
	    			e.printStackTrace();	
	        	 }
		         // With bytes left at 0 after a failed available() call, this makes an empty array
		         // and shareText ends up empty.
		         contents = new byte[bytes];
		         try
		         {
					in.read(contents);
		         }
		         catch(IOException e)
		         	{
		        	e.printStackTrace();
		         	}
		         try
		         {
					// Closing here releases the asset stream; the WebView reads the file on its
					// own through the URL and does not use in.
					in.close();
		         }
		         catch(IOException e)
		         {
		        	 e.printStackTrace();
		         }
		  
				// Import the plain text contents
				 shareText = new String(contents);
				//format to removethe html tags
				shareText=shareText.replaceAll("<.*?>", "");
				// Removes brace blocks such as inline CSS rules. Because "." does not match a
				// newline by default, a block that spans lines is left in place. Running this
				// after the tag pass leaves bare selector names from a style block, for example
				// "p.padding{margin:0}" becomes "p.padding".
				shareText=shareText.replaceAll("\\{.*?\\}", "");
				//Removing characters
				shareText = shareText.replaceFirst("div", "");
				// replaceFirst takes a regex, so the dot in "p.padding" matches any character.
				// Only the first match of each word is removed, which clears a leading selector
				// left over from a style block while later text containing "div" keeps it.
				shareText = shareText.replaceFirst("p.padding", "");	
}
	
    
	// Implements TextToSpeech.OnInitListener.
	@Override
	public final void onInit(int status) {
	}
	
	
}
