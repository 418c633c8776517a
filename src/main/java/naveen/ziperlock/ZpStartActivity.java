/*
 * Shows a full-screen unlock overlay that is added straight to the WindowManager: the user arms it
 * by touching near the top of a middle vertical strip, then drags down that strip, and each tenth
 * of the view height selects one of ten frames. onCreate reads a style code from preferences,
 * picks a background bitmap, shows the first composed frame and starts PageBitmapLoader, which
 * fills the frame cache bp2..bp11 that showCachedPage otherwise fills on demand; style "0" swaps
 * drawables through showOverlay instead. The fields number and armed are shared by the touch
 * listener and both show methods, and a touch event that arrives while number is 10 finishes the
 * activity and removes the overlay. A CallStateListener removes the overlay when a call rings or
 * goes off-hook and is unregistered in onDestroy, and the back key is swallowed.
 */
package naveen.ziperlock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import imaging.StickerPackManager;
import naveen.TouchMeLoveYou.R;

/**
 * All fields are public and are read and written by the static show methods, the touch listener
 * and both inner classes, so a change to one field's meaning reaches all of them.
 */
public class ZpStartActivity
    extends Activity
{
    /**
     * Set by a touch in the top sixth of the middle strip and cleared by any event outside the
     * strip; only while it is true does a touch in the strip pick a frame by its height.
     */
    public boolean armed = false;
    
    /**
     * First argument to every mergeBitmaps call. onCreate sets its final value before it calls
     * loadPageBitmaps, because both the loader and showCachedPage read it when they compose
     * frames.
     */
    public Bitmap background;
    public final int[] backids = {R.drawable.z1, R.drawable.z2, R.drawable.z3, R.drawable.z4, R.drawable.z5, R.drawable.z6,
            R.drawable.z7, R.drawable.z8, R.drawable.z9, R.drawable.z10};
    /**
     * bp2 through bp11 cache the composed frames for indices 0 through 9, with bp(k+2) holding
     * index k; null means not built yet.
     */
    public Bitmap bp11;
    public Bitmap bp10;
    public Bitmap bp2;
    public Bitmap bp3;
    public Bitmap bp4;
    public Bitmap bp5;
    public Bitmap bp6;
    public Bitmap bp7;
    public Bitmap bp8;
    public Bitmap bp9;
    public RelativeLayout newlay;
    /**
     * Frame count shown, 1 to 10 after any successful show call; onTouch treats 10 as the unlock
     * condition and resets it to 0.
     */
    public int number = 0;
    /**
     * Drawables for the style "0" path; the first entry is fg1 rather than y1, and onCreate also
     * uses it as the lockView background.
     */
    public final int[] numids = {R.drawable.fg1, R.drawable.y2, R.drawable.y3, R.drawable.y4, R.drawable.y5, R.drawable.y6,
            R.drawable.y7, R.drawable.y8, R.drawable.y9, R.drawable.y10};
    public TextView sttime;
    public TextView stdate;
    /**
     * Style code read from the "set_zip" preference; "0" routes touches to showOverlay, and any
     * other value routes them to showCachedPage.
     */
    public String zipStyle = "1";
    /**
     * Application-context WindowManager that adds newlay at the end of onCreate and removes it on
     * unlock or on a call.
     */
    public WindowManager wm;
    public ImageView lockView;
    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    public CallStateListener customPhoneListener;
    /**
     * zoneTwoX and zoneThreeX bound the middle strip, two fifths to three fifths of the width, and
     * are recomputed on every touch event.
     */
    public int zoneTwoX;
    public int zoneThreeX;
    
    /**
     * Maps index 0..9 to frame bp2..bp11 and sets number to index plus one. A frame the loader has
     * not yet produced, or failed to produce, is composed here on the calling thread from z(k+1),
     * y(k+1) and background. For example, index 9 uses bp11, built from z10 and y10, and sets
     * number to 10. Any other index matches no case, so the image and number stay as they were.
     */
    public static void showCachedPage(ZpStartActivity activity, int animIdx) {
        switch (animIdx) {
            case 0:
                if (activity.bp2 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z1);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y1);
                    activity.bp2 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp2);
                activity.number = 1;
                break;
            case 1:
                if (activity.bp3 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z2);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y2);
                    activity.bp3 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp3);
                activity.number = 2;
                break;
            case 2:
                if (activity.bp4 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z3);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y3);
                    activity.bp4 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp4);
                activity.number = 3;
                break;
            case 3:
                if (activity.bp5 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z4);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y4);
                    activity.bp5 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp5);
                activity.number = 4;
                break;
            case 4:
                if (activity.bp6 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z5);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y5);
                    activity.bp6 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp6);
                activity.number = 5;
                break;
            case 5:
                if (activity.bp7 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z6);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y6);
                    activity.bp7 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp7);
                activity.number = 6;
                break;
            case 6:
                if (activity.bp8 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z7);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y7);
                    activity.bp8 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp8);
                activity.number = 7;
                break;
            case 7:
                if (activity.bp9 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z8);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y8);
                    activity.bp9 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp9);
                activity.number = 8;
                break;
            case 8:
                if (activity.bp10 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z9);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y9);
                    activity.bp10 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp10);
                activity.number = 9;
                break;
            case 9:
                if (activity.bp11 == null) {
                    Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), R.drawable.z10);
                    Bitmap ov = BitmapFactory.decodeResource(activity.getResources(), R.drawable.y10);
                    activity.bp11 = StickerPackManager.mergeBitmaps(activity.background, ov, bg);
                }
                activity.lockView.setImageBitmap(activity.bp11);
                activity.number = 10;
                break;
        }
    }
    
    /**
     * Same index rule as showCachedPage, but it only swaps the view background to numids[animIdx].
     * Used when zipStyle is "0".
     */
    public static void showOverlay(ZpStartActivity activity, int animIdx) {
        // Indices outside 0..9 match no case and leave both the background and number unchanged.
        switch (animIdx) {
            case 0:
                activity.lockView.setBackgroundResource(activity.numids[0]);
                activity.number = 1;
                break;
            case 1:
                activity.lockView.setBackgroundResource(activity.numids[1]);
                activity.number = 2;
                break;
            case 2:
                activity.lockView.setBackgroundResource(activity.numids[2]);
                activity.number = 3;
                break;
            case 3:
                activity.lockView.setBackgroundResource(activity.numids[3]);
                activity.number = 4;
                break;
            case 4:
                activity.lockView.setBackgroundResource(activity.numids[4]);
                activity.number = 5;
                break;
            case 5:
                activity.lockView.setBackgroundResource(activity.numids[5]);
                activity.number = 6;
                break;
            case 6:
                activity.lockView.setBackgroundResource(activity.numids[6]);
                activity.number = 7;
                break;
            case 7:
                activity.lockView.setBackgroundResource(activity.numids[7]);
                activity.number = 8;
                break;
            case 8:
                activity.lockView.setBackgroundResource(activity.numids[8]);
                activity.number = 9;
                break;
            case 9:
                activity.lockView.setBackgroundResource(activity.numids[9]);
                activity.number = 10;
                break;
        }
    }
    
    /**
     * Starts a new loader on each call. The single " " parameter is never read by doInBackground.
     */
    public void loadPageBitmaps() {
        PageBitmapLoader loader = new PageBitmapLoader();
        String[] params = new String[] { " " };
        loader.execute(params);
    }
    
    /**
     * Raw AsyncTask whose doInBackground writes the shared bp fields directly instead of returning
     * them.
     */
    public final class PageBitmapLoader extends AsyncTask {
        
        @Override
        public Object doInBackground(Object[] params) {
            // Each frame has its own try, so an exception while decoding or merging one frame
            // leaves only that field null, and showCachedPage builds it later when the frame is
            // requested.
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z1);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y1);
                bp2 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z2);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y2);
                bp3 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z3);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y3);
                bp4 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z4);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y4);
                bp5 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z5);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y5);
                bp6 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z6);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y6);
                bp7 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z7);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y7);
                bp8 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z8);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y8);
                bp9 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z9);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y9);
                bp10 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            try {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z10);
                Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y10);
                bp11 = StickerPackManager.mergeBitmaps(background, ov, bg);
            } catch (Exception e) { }
            
            // Nothing is returned; the results are already in the bp fields and onPostExecute does
            // nothing with them.
            return null;
        }
        
        @Override
        public void onPostExecute(Object result) {
        }
        
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
        
        @Override
        public void onProgressUpdate(Object[] values) {
            // Expects String progress values and logs the first one.
            Log.d("ANDRO_ASYNC", ((String[])values)[0]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning false without calling super means the Activity's default back handling is not
        // started from this key press, so back does not close the overlay.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen, translucent parameters that are shared by the activity window and the
        // overlay added at the end of onCreate. The window type is the application overlay on
        // Android O and later and the toast type before O, and the flags let the window show over
        // the keyguard and ask to dismiss it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
// The first RelativeLayout receives the cldrmain_activity layout.
this.wm = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
this.newlay = new RelativeLayout(getBaseContext());
getWindow().setAttributes(layoutParams);

        this.newlay.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
{

  this.newlay.setSystemUiVisibility(3846);
}


        View.inflate(this, R.layout.cldrmain_activity, this.newlay);
        this.newlay.setSystemUiVisibility(1284);
        this.newlay.setVisibility(View.VISIBLE);

        this.wm = ((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        // A fresh RelativeLayout replaces the one built above, so only the layout that holds
        // zpactivity_lock reaches wm.addView.
        this.newlay = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(layoutParams);

        this.newlay.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {

            this.newlay.setSystemUiVisibility(3846);
        }

        // lockView is looked up in this layout, so zpactivity_lock must contain an ImageView with
        // the id lockView.
        View.inflate(this, R.layout.zpactivity_lock, this.newlay);

        this.lockView = ((ImageView)this.newlay.findViewById(R.id.lockView));
        // The view is not laid out yet, so these values are typically 0; onTouch reads them again
        // on every event.
        height = this.lockView.getHeight();
        width = this.lockView.getWidth();
        // Default background. It is kept when zipStyle matches neither chain below.
        background = BitmapFactory.decodeResource(getResources(), R.drawable.n20);
        // z1 and y1 make up frame index 0, and both composition branches below merge them with the
        // background chosen for the style.
        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.z1);
        Bitmap ov = BitmapFactory.decodeResource(getResources(), R.drawable.y1);

        try
        {
            // If reading the preferences throws, zipStyle keeps its field default "1".
            SharedPreferences sh_Pref = getSharedPreferences("cube2settings", 0);
            sh_Pref.edit();
            sh_Pref.getString("ownkiss", "1");
            // "14" is used when the key is absent.
            this.zipStyle = sh_Pref.getString("set_zip", "14");
        }
        catch (Exception e) {}

        // Codes "1".."14" and "17".."20". The second chain handles "15", "16" and "21".."30". Each code
        // matches at most one chain, so loadPageBitmaps runs at most once.
        boolean zipMatched = true;
        if (this.zipStyle.equals("1")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n1);
        } else if (this.zipStyle.equals("2")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
        } else if (this.zipStyle.equals("3")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back3);
        } else if (this.zipStyle.equals("4")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back4);
        } else if (this.zipStyle.equals("5")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back5);
        } else if (this.zipStyle.equals("6")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back6);
        } else if (this.zipStyle.equals("7")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back7);
        } else if (this.zipStyle.equals("8")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back8);
        } else if (this.zipStyle.equals("9")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back9);
        } else if (this.zipStyle.equals("10")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back10);
        } else if (this.zipStyle.equals("11")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back11);
        } else if (this.zipStyle.equals("12")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back12);
        } else if (this.zipStyle.equals("13")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back13);
        } else if (this.zipStyle.equals("14")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.back14);
        } else if (this.zipStyle.equals("17")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n17);
        } else if (this.zipStyle.equals("18")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n18);
        } else if (this.zipStyle.equals("19")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n19);
        } else if (this.zipStyle.equals("20")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n20);
        } else {
            zipMatched = false;
        }

        // Only a known zip style gets the composed preview and the page cache
        if (zipMatched) {
            // Shows frame index 0 right away, but number stays 0 until the first touch calls a
            // show method.
            Bitmap composite = StickerPackManager.mergeBitmaps(background, ov, bg);
            this.lockView.setImageBitmap(composite);
            loadPageBitmaps();
        }

        // Style codes "15", "16" and "21".."30" pick a background here, and several codes share a
        // drawable, for example "22", "25" and "28" all use n2.
        boolean extraMatched = true;
        if(this.zipStyle.equals("21")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n14);
        } else if(this.zipStyle.equals("22")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
        } else if(this.zipStyle.equals("23")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n3);
        } else if(this.zipStyle.equals("24")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
        } else if(this.zipStyle.equals("25")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
        } else if(this.zipStyle.equals("26")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n14);
        } else if(this.zipStyle.equals("27")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
        } else if(this.zipStyle.equals("28")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
        } else if(this.zipStyle.equals("29")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n9);
        } else if(this.zipStyle.equals("30")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n10);
        } else if(this.zipStyle.equals("15")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
        } else if(this.zipStyle.equals("16")) {
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n15);
        } else if(this.zipStyle.equals("0")) {
            this.lockView.setBackgroundResource(numids[0]);
            extraMatched = false;
        } else {
            this.lockView.setBackgroundResource(numids[0]);
            extraMatched = false;
        }

        if (extraMatched) {
            Bitmap composite = StickerPackManager.mergeBitmaps(background, ov, bg);
            this.lockView.setImageBitmap(composite);
            loadPageBitmaps();
        }

        this.sttime = ((TextView)this.newlay.findViewById(R.id.settime));
        this.stdate = ((TextView)this.newlay.findViewById(R.id.setdate));
        // Pattern with the full weekday name, the short month name and a two-digit day plus a
        // trailing space, in the default locale.
        SimpleDateFormat s = new SimpleDateFormat("EEEE MMM dd ");
        String dateString = s.format(new Date());
        this.stdate.setText(dateString);
        this.stdate.setTextColor(Color.WHITE);

        try
        {
            // Settings.System.getString returns null when the setting was never stored;
            // equalsIgnoreCase then throws, and the catch below falls back to the 24-hour pattern.
            String timeFormat = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
            if (timeFormat.equalsIgnoreCase("12")) {
                DateFormat format12 = new SimpleDateFormat("hh:mm aaa");
                Calendar calendar = Calendar.getInstance();
                String formed = format12.format(calendar.getTime());
                this.sttime.setText(formed);
                this.sttime.setTextColor(Color.WHITE);
            }
            else {
                // The 24-hour pattern still appends the AM/PM marker, so 14:05 shows as "14:05
                // PM", whereas the 12-hour pattern gives "02:05 PM".
                DateFormat format24 = new SimpleDateFormat("HH:mm aaa");
                Calendar calendar = Calendar.getInstance();
                String formed = format24.format(calendar.getTime());
                this.sttime.setText(formed);
                this.sttime.setTextColor(Color.WHITE);
            }

        }
        catch (Exception e)
        {
            // Fallback is the same 24-hour pattern as the else branch.
            DateFormat format24 = new SimpleDateFormat("HH:mm aaa");
            Calendar calendar = Calendar.getInstance();
            String formed = format24.format(calendar.getTime());
            this.sttime.setText(formed);
            this.sttime.setTextColor(Color.WHITE);
        }

new Handler(new Handler.Callback() {

    @Override
    public boolean handleMessage(Message msg) {
        lockView.setBackgroundResource(backids[msg.arg1]);
        number = msg.arg1;

        return false;
    }
});


        // Handles every touch action alike, because the action is read and ignored. Each event
        // first redraws frame 0 and then may replace it with the frame under the finger.
        this.lockView.setOnTouchListener(new View.OnTouchListener() {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        height = lockView.getHeight();
        width = lockView.getWidth();
        // Integer division runs first: a width of 1080 gives 216, so the strip spans 432 to 648
        // pixels, both bounds excluded.
        zoneTwoX = width / 5 * 2;
        zoneThreeX = width / 5 * 3;
        event.getAction();

        // number reaches 10 only when segment 9 was shown, so the unlock happens on the event
        // after that, such as the lift of the finger at the bottom. finish runs before removeView
        // in the same try, so an exception from finish would skip the removal.
        if (number >= 10) {
            number = 0;
            armed = true;
            try {
                finish();
                wm.removeView(newlay);
            }
            catch (Exception e) {}
            return true;
        }
        else {
            // Resetting to frame 0 on every event means lifting or stopping outside the strip
            // returns the image to its start and sets number to 1.
            number = 0;
            if ((zipStyle.equals("0")) || (zipStyle.equals("0"))) {
                showOverlay(ZpStartActivity.this, number);
            }
            else {
                showCachedPage(ZpStartActivity.this, number);
            }

            // A touch in the top sixth of the middle strip arms the zipper
            if (event.getY() < height / 6 && event.getX() > zoneTwoX && event.getX() < zoneThreeX) {
                // With a height of 1920 the bound is 320 pixels. Arming returns here, leaving
                // frame 0 on screen and number at 1.
                armed = true;
                return true;
            }

            if (armed && event.getX() > zoneTwoX && event.getX() < zoneThreeX && armed) {
                float currentY = event.getY();
                int segmentHeight = height / 10;
                // Example: a height of 1920 gives segments of 192 pixels, so y = 1800 gives 9.375,
                // which truncates to 9, shows the last frame and sets number to 10. A y at or past
                // the bottom edge gives 10, and a view shorter than 10 pixels divides by zero as a
                // float, giving infinity that casts to Integer.MAX_VALUE; both match no case, so
                // frame 0 stays shown.
                int segment = (int)(currentY / segmentHeight);
                if ((zipStyle.equals("0")) || (zipStyle.equals("0"))) {
                    showOverlay(ZpStartActivity.this, segment);
                }
                else {
                    showCachedPage(ZpStartActivity.this, segment);
                }
                return true;
            }
            else {
                // Any event outside the strip disarms, so the drag has to start again from the top
                // sixth.
                armed = false;
                return true;
            }
        }

    }
});


        try
        {
            // Registration failures are ignored, and the overlay still works without call
            // handling.
            customPhoneListener = new CallStateListener();
            TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(customPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        catch (Exception e)
        {

        }

        // The overlay only becomes visible here, after the views, touch handling and call listener
        // are all set up.
        wm.addView(newlay, layoutParams);

    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        // Stops call-state callbacks, which would otherwise keep calling finish and removeView on
        // this instance.
        try
        {
            ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(customPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        catch (Exception e)
        {

        }
        super.onDestroy();
    }

    /**
     * Registered in onCreate for call-state changes only.
     */
    public final class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Ringing and off-hook both take the overlay down so the call screen can be reached.
            // Idle is ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    try
                    {
                        // finish runs before removeView in the same try, so an exception from
                        // finish would skip the removal, and any failure in this case is ignored
                        // silently.
                        finish();
                        wm.removeView(newlay);
                    }
                    catch (Exception e)
                    {

                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try
                    {
                        finish();
                        wm.removeView(newlay);
                    }
                    catch (Exception e)
                    {
                        // Unlike the ringing case, a failure here is shown as a toast with the
                        // exception text and is logged with an empty tag.
                        Toast.makeText(getApplicationContext(), "" + e.toString(), Toast.LENGTH_SHORT).show();
                        Log.v("", "CallException" + e.toString());
                    }
                    break;
            }

        }
    }
    /**
     * height and width are read from lockView in onCreate and again on each touch event, and they
     * are used for the top-sixth test and the segment size.
     */
    public int height;
    public int width;
}
