/*
 * Shows eleven drawable designs, na1 to na11, as pages of a CurlView that the user turns, along
 * with a banner ad, an interstitial ad, a share button and a live-wallpaper button. onCreate
 * builds both ads and wires the buttons. It then gives the CurlView a PageProvider that paints
 * each design into a page bitmap, and restores the page index saved by
 * onRetainNonConfigurationInstance across a configuration change. Sharing and the wallpaper
 * setting both read the static selectedDesign as a 1-based design number. keyState links back-key
 * handling to the interstitial listener, and the CurlView is paused and resumed with the activity.
 */
package naveen.ziperlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import naveen.TouchMeLoveYou.BubbleWallpaperService;
import naveen.TouchMeLoveYou.R;
import naveen.TouchMeLoveYou.AdListenerAdapter;

public class CurlActivity extends Activity {

    /**
     * The page-curl view from R.id.curl; it is set up at the end of onCreate, and its current
     * index is the value kept across configuration changes.
     */
    private CurlView curlView;
    /**
     * Static, so every instance shares it. It is 1-based, so 1 means na1: sharing subtracts 1 to
     * pick the drawable, and the wallpaper step appends the number to "bg3".
     */
    public static int selectedDesign;
    private InterstitialAd interstitialAd = null;
    private AdView bannerAd;
    /**
     * Stays 0 until the back key sets it to 66. The interstitial listener shows an ad only while
     * it is 0, so an ad that finishes loading after back was pressed is not shown.
     */
    int keyState = 0;
    private Button shareButton;
    private Button wallpaperButton;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.curlmain);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        bannerAd.setAdSize(AdSize.BANNER);
        // This adapter is replaced by the anonymous listener set just below, after loading has
        // already started.
        bannerAd.setAdListener(new AdListenerAdapter());
        LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootViewGroup.addView(bannerAd, layoutParams);
        // The first banner request starts here, and the listener installed next handles its
        // outcome.
        bannerAd.loadAd(new AdRequest.Builder().build());

        bannerAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {

                // Each failure requests a fresh banner straight away, so requests go on for as
                // long as loads keep failing.
                bannerAd.loadAd(new AdRequest.Builder().build());

            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });

        // The interstitial starts loading in onCreate and shows itself from onAdLoaded, with no
        // user action needed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        interstitialAd.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                // Both checks must pass: the ad reports that it is ready, and the back key has not
                // been pressed yet.
                if (interstitialAd.isLoaded() && keyState == 0) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        });
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The button with id cancel opens the wallpaper dialog, and the button with id refresh
        // shares the design.
        wallpaperButton = (Button) findViewById(R.id.cancel);
        shareButton = (Button) findViewById(R.id.refresh);
        // Prepare curl view.
        curlView = (CurlView) findViewById(R.id.curl);

        // The hint appears on every onCreate, so it also shows again after a rotation.
        Toast toast = Toast.makeText(getApplicationContext(), "Turn image for next design", Toast.LENGTH_SHORT);
        toast.show();

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Converts the 1-based design to the 0-based slot. For example, selectedDesign 3
                // gives currentIndex 2 and shares na3. Any value outside 0..10 leaves bmpUri null,
                // and then a toast says so and no share starts.
                int currentIndex = selectedDesign - 1;
                // The outer try only catches ActivityNotFoundException, which is raised when no
                // installed app accepts the ACTION_SEND intent; the click then does nothing.
                try {
                    Uri bmpUri = null;
                    try {
                        if (currentIndex == 0) {
                            // insertImage decodes the drawable, writes it into the device's image
                            // store and returns its content URI as a string, which Uri.parse
                            // wraps. Every click adds another copy of the image. If insertImage
                            // returns null, Uri.parse throws NullPointerException, which the inner
                            // catch swallows, so bmpUri stays null.
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na1),
                                            null, null));
                        } else if (currentIndex == 1) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na2),
                                            null, null));
                        } else if (currentIndex == 2) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na3),
                                            null, null));
                        } else if (currentIndex == 3) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na4),
                                            null, null));
                        } else if (currentIndex == 4) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na5),
                                            null, null));
                        } else if (currentIndex == 5) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na6),
                                            null, null));
                        } else if (currentIndex == 6) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na7),
                                            null, null));
                        } else if (currentIndex == 7) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na8),
                                            null, null));
                        } else if (currentIndex == 8) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na9),
                                            null, null));
                        } else if (currentIndex == 9) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na10),
                                            null, null));
                        } else if (currentIndex == 10) {
                            bmpUri = Uri.parse(MediaStore.Images.Media
                                    .insertImage(
                                            getContentResolver(),
                                            BitmapFactory
                                                    .decodeResource(
                                                            getResources(),
                                                            R.drawable.na11),
                                            null, null));
                        }
                    } catch (NullPointerException e) {
                    }
                    if (bmpUri == null) {
                        Toast.makeText(getApplicationContext(), "Could not share this design", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent shareIntent = new Intent(
                            android.content.Intent.ACTION_SEND)
                            .setType("image/*")
                            .putExtra(Intent.EXTRA_SUBJECT, "Test Subject")
                            .putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The dialog asks before anything changes. Yes stores the chosen design and opens
                // the system wallpaper screen, and No uses CancelDialogListener, which only closes
                // the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        CurlActivity.this);

                String title = "Do you want set this "
                        + getString(R.string.app_name)
                        + "Background as live wallpaper";
                String no = "No";
                String yes = "Yes";

                builder.setTitle(title);

                builder.setPositiveButton(yes,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int id) {
                                try {
                                    // Writes "bg3" followed by selectedDesign under the key
                                    // "ownkiss" in cube2settings; for example, selectedDesign 4
                                    // stores "bg34". commit writes synchronously, before the
                                    // wallpaper screen opens. Any failure here is ignored so that
                                    // the wallpaper screen still opens.
                                    SharedPreferences pref = getSharedPreferences(
                                            "cube2settings",
                                            Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    String par = "ownkiss";
                                    String value = "bg3" + selectedDesign;
                                    // par + "" is simply the key "ownkiss".
                                    editor.putString(par + "", value);
                                    editor.commit();

                                } catch (Exception e) {

                                }

                                Intent intent = new Intent();
                                try {

                                    // ACTION_CHANGE_LIVE_WALLPAPER with the component extra opens
                                    // the system preview with BubbleWallpaperService already
                                    // selected. If starting it throws, the catch reuses the same
                                    // intent with ACTION_LIVE_WALLPAPER_CHOOSER, which opens the
                                    // general list instead. A second failure is ignored.
                                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                    // Pairs the app's package name with the service's fully
                                    // qualified class name.
                                    intent.putExtra(
                                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                            new ComponentName(
                                                    getPackageName(),
                                                    BubbleWallpaperService.class
                                                            .getCanonicalName()));
                                    CurlActivity.this.startActivityForResult(intent, 0);
                                } catch (Exception e) {
                                    try {
                                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                                        CurlActivity.this.startActivityForResult(intent, 0);
                                    } catch (Exception e2) {
                                    }

                                }
                            }
                        }).setNegativeButton(no, new CancelDialogListener());
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        // getLastNonConfigurationInstance returns the Integer from
        // onRetainNonConfigurationInstance only after a configuration change such as a rotation.
        // On a fresh start it is null, and the view opens at page 0.
        int index = 0;
        if (getLastNonConfigurationInstance() != null) {
            index = (Integer) getLastNonConfigurationInstance();
        }

        // The provider supplies the page bitmaps and the size listener is the empty
        // ViewSizeListener; the index set next picks the first page shown.
        curlView.setPageProvider(new PageProvider());
        curlView.setSizeChangedObserver(new ViewSizeListener());
        curlView.setCurrentIndex(index);
        // 0xFF202830 is an opaque ARGB colour: alpha FF, then red 20, green 28 and blue 30 in hex.
        curlView.setBackgroundColor(0xFF202830);

    }

    /**
     * Back finishes the activity and sets keyState to 66, so a late interstitial stays hidden.
     * Every key returns false, and super.onKeyDown is never called.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            keyState = 66;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The CurlView is paused and resumed in step with the activity's own lifecycle.
        curlView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        curlView.onResume();
    }

    /**
     * Bitmap provider.
     */
    private class PageProvider implements CurlView.PageProvider {

        /**
         * Page index maps to a design by position: index 0 is na1 and index 10 is na11. An index
         * outside 0..10 throws ArrayIndexOutOfBoundsException in renderPage.
         */
        int images[] = {R.drawable.na1, R.drawable.na2, R.drawable.na3, R.drawable.na4, R.drawable.na5, R.drawable.na6, R.drawable.na7, R.drawable.na8, R.drawable.na9, R.drawable.na10, R.drawable.na11};


        /**
         * Builds a width by height ARGB_8888 bitmap, fits the design to the full page width while
         * keeping its aspect ratio, clamps the height to the page, centres the result and draws
         * it. Example: a 720 by 1280 page with a 480 by 800 drawable gives a 720 by 1200 image
         * that starts 40 pixels down and ends at 1240.
         */
        public Bitmap renderPage(int width, int height, int index) {
            Bitmap bmp = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            ImageView v = new ImageView(getApplication());
            v.setBackgroundResource(images[index]);
            // White is the page colour left visible above and below a design that is shorter than
            // the page.
            bmp.eraseColor(0xFFFFFFFF);
            Canvas c = new Canvas(bmp);
            Drawable d = getResources().getDrawable(images[index]);

            int margin = 0;
            int border = 0;
            Rect r = new Rect(margin, margin, width - margin, height - margin);

            int imageWidth = r.width() - (border * 2);
            // Multiplying before dividing keeps integer precision: 720 * 800 / 480 gives exactly
            // 1200.
            int imageHeight = imageWidth
                    * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            // When the scaled height would overflow the page, both sides are set to the page size,
            // so the design is stretched to fill it and its aspect ratio is lost. For example, a
            // 480 by 960 drawable on a 720 by 1280 page would need a height of 1440 and becomes
            // 720 by 1280.
            if (imageHeight > r.height() - (border * 2)) {
                imageHeight = r.height() - (border * 2);
                imageWidth = r.width() - (border * 2);
            }

            // Centres the box inside the page. With border 0, the offsets are just half of the
            // leftover space: a 720-wide page with a 720-wide image gives left 0.
            r.left += ((r.width() - imageWidth) / 2) - border;
            r.right = r.left + imageWidth + border + border;
            r.top += ((r.height() - imageHeight) / 2) - border;
            r.bottom = r.top + imageHeight + border + border;

            // The grey frame is drawn first, and the box then shrinks by border to the image
            // bounds. With border 0 both rectangles match, so the grey shows only through
            // transparent parts of the design.
            Paint p = new Paint();
            p.setColor(0xFFC0C0C0);
            c.drawRect(r, p);
            r.left += border;
            r.right -= border;
            r.top += border;
            r.bottom -= border;

            // setBounds scales the drawable to exactly the computed box before it is drawn onto
            // the page bitmap.
            d.setBounds(r);
            d.draw(c);
            return bmp;
        }

    }

    /**
     * CurlView size changed observer.
     */
    private class ViewSizeListener implements CurlView.SizeChangedListener {

    }

    /**
     * Returns the current page index, boxed as an Integer, which onCreate reads back after the
     * configuration change.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return curlView.getCurrentIndex();
    }

}
