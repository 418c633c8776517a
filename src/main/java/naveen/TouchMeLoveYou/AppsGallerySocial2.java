/*
 * Runs the same banner menu as AppsGallerySocial but with layout socialbanners2 and its own static
 * pendingPick, so arming one screen does not arm the other. onCreate inflates the layout, requests
 * storage write permission on API 23 and up, attaches a banner ad and an interstitial that shows
 * itself when a load completes while exiting is 0. None of these steps is guarded here, so an
 * error inflating the layout or building the banner escapes onCreate. The settings button arms
 * pendingPick, onActivityResult acts only after that, and back sets exiting before finishing.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdPreloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppsGallerySocial2 extends Activity {
    public Button settingsButton;
    public Button cameraButton;
    public Button galleryButton;
    public LinearLayout toggleFrame;
    /**
     * Created in onCreate; click2 loads it, rate and the gallery button pass it to
     * AdPreloader.load, and the listener shows it when loaded.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Stays 0 until back is pressed, when onKeyDown sets it to 11 so onAdLoaded no longer shows
     * the ad.
     */
    public int exiting = 0;
    /**
     * Separate from AppsGallerySocial.pendingPick; static, so it persists across instances within
     * the process, and this class only ever sets it to 1.
     */
    public static int pendingPick;
    public AdView adView;
    // Results are only handled after the settings panel has been opened
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(pendingPick==1){
            // Both the camera button and keyboard() use request code 0, so either result lands
            // here and the "data" extra is read as a Bitmap.
            if(requestCode ==0){
                if(resultCode==RESULT_OK){
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = (Bitmap) extras.getParcelable("data");
                    Log.d("hi", "hi");
                    BitmapDrawable bb = new BitmapDrawable(imageBitmap);
                }
            }else if(requestCode ==1){
                // For request code 1 the picked content URI is turned into a file path via the
                // DATA column.
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = managedQuery(selectedImage, filePathColumn,
                            null, null, null);
                    int columnIndex = 0;
                    String picturePath = null;
                    // A null cursor leaves picturePath null, and null is then saved as the path.
                    if (cursor != null) {
                        columnIndex = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        // A single picked image gives one row, so only the first is read.
                        cursor.moveToFirst();
                        picturePath = cursor.getString(columnIndex);
                    }
                    Bitmap imageBitmap = BitmapFactory.decodeFile(picturePath);
                    BitmapDrawable bb = new BitmapDrawable(imageBitmap);
                    // Stores the path and "new" = 11 in the private "Score" preferences; commit
                    // finishes writing before the toasts.
                    SharedPreferences sharedPref = getSharedPreferences("Score",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("new", 11);
                    editor.putString("path", picturePath);
                    editor.commit();
                    Toast.makeText(getBaseContext(), "you have to restart phone or " +
                            "once change orientation for settings changes." , 9).show();

                    Toast.makeText(getBaseContext(), "you have to restart phone or " +
                            "once change orientation for settings changes." , 9).show();
                }
            }	}
    }

    /**
     * Passes the interstitial to AdPreloader.load and opens nothing.
     */
    public void rate(View view) {
        AdPreloader.load(interstitialAd);
    }

    /**
     * Each bN method below calls this with its own N, 1 to 35, placed in the int extra "banner".
     */
    public final void startBanner(int bannerNo) {
        Intent bannerActivity = new Intent(this, TBDGestureImageActivity.class);
        bannerActivity.putExtra("banner", bannerNo);
        startActivity(bannerActivity);
    }
    public void b1(View view) {
        startBanner(1);
    }
    public void b2(View view) {
        startBanner(2);
    }

    public void b3(View view) {
        startBanner(3);
    }

    public void b4(View view) {
        startBanner(4);
    }

    public void b5(View view) {
        startBanner(5);
    }

    public void b6(View view) {
        startBanner(6);
    }

    public void b7(View view) {
        startBanner(7);
    }

    public void b8(View view) {
        startBanner(8);
    }

    public void b9(View view) {
        startBanner(9);
    }

    public void b10(View view) {
        startBanner(10);
    }

    public void b11(View view) {
        startBanner(11);
    }

    public void b12(View view) {
        startBanner(12);
    }

    public void b13(View view) {
        startBanner(13);
    }

    public void b14(View view) {
        startBanner(14);
    }

    public void b15(View view) {
        startBanner(15);
    }

    public void b16(View view) {
        startBanner(16);
    }

    public void b17(View view) {
        startBanner(17);
    }

    public void b18(View view) {
        startBanner(18);
    }

    public void b19(View view) {
        startBanner(19);
    }

    public void b20(View view) {
        startBanner(20);
    }

    public void b21(View view) {
        startBanner(21);
    }

    public void b22(View view) {
        startBanner(22);
    }

    public void b23(View view) {
        startBanner(23);
    }

    public void b24(View view) {
        startBanner(24);
    }

    public void b25(View view) {
        startBanner(25);
    }

    public void b26(View view) {
        startBanner(26);
    }

    public void b27(View view) {
        startBanner(27);
    }

    public void b28(View view) {
        startBanner(28);
    }

    public void b29(View view) {
        startBanner(29);
    }

    public void b30(View view) {
        startBanner(30);
    }

    public void b31(View view) {
        startBanner(31);
    }

    public void b32(View view) {
        startBanner(32);
    }

    public void b33(View view) {
        startBanner(33);
    }

    public void b34(View view) {
        startBanner(34);
    }

    public void b35(View view) {
        startBanner(35);
    }

    public void click2(final View view) {
        // The load is asynchronous, and the ad is shown by onAdLoaded after the gallery starts.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.startActivity(new Intent(this, AndroidCustomGalleryActivity.class));
    }

    /**
     * Any exception from the picker call falls back to opening the general settings screen.
     */
    public void input(final View view) {
        try {
            ((InputMethodManager) this.getSystemService("input_method")).showInputMethodPicker();
        } catch (Exception ex) {
            this.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    /**
     * Request code 0 is shared with the camera, so this screen's result reaches the camera branch
     * when pendingPick is 1.
     */
    public void keyboard(final View view) {
        try {
            this.startActivityForResult(new Intent("android.settings.INPUT_METHOD_SETTINGS"), 0);
        } catch (Exception ex) {
            this.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Unlike AppsGallerySocial, there is no try here: an error inflating socialbanners2
            // leaves onCreate instead of showing a toast.
            this.setContentView(R.layout.socialbanners2);

        this.settingsButton = (Button) this.findViewById(R.id.settings);
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime requests apply only from API 23.
            if (this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // 112 is the request code; onCreate carries on without waiting for the user's
                // choice.
                this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
            }
        }
        (this.adView = new AdView(this)).setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdListener(new AdListenerAdapter());
        ((LinearLayout) this.findViewById(R.id.rootViewGroup)).addView(this.adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.adView.loadAd(new AdRequest.Builder().build());
        (this.interstitialAd = new InterstitialAd(this)).setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
        // Show the interstitial as soon as it is loaded, unless the activity is exiting
        this.interstitialAd.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                if (AppsGallerySocial2.this.interstitialAd.isLoaded() && AppsGallerySocial2.this.exiting == 0) {
                    AppsGallerySocial2.this.interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(final int i) {
            }
        });

        // These views are looked up only after the ad setup above has completed.
        this.cameraButton = (Button) this.findViewById(R.id.came);
        this.galleryButton = (Button) this.findViewById(R.id.galary);
        this.toggleFrame = (LinearLayout) this.findViewById(R.id.fram2);
        this.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AppsGallerySocial2.pendingPick = 1;
                Log.d("i is", "" + AppsGallerySocial2.pendingPick);
                // The panel flips between visible and invisible, and each click arms
                // pendingPick.
                if (AppsGallerySocial2.this.toggleFrame.getVisibility() == View.INVISIBLE) {
                    AppsGallerySocial2.this.toggleFrame.setVisibility(View.VISIBLE);
                } else {
                    AppsGallerySocial2.this.toggleFrame.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Launches image capture with request code 0; the result is used only once pendingPick is
        // 1.
        this.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                AppsGallerySocial2.this.startActivityForResult(cameraIntent, 0);
            }
        });
        // The grid opens immediately; the interstitial is not awaited.
        this.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AdPreloader.load(AppsGallerySocial2.this.interstitialAd);
                AppsGallerySocial2.this.startActivity(new Intent(AppsGallerySocial2.this, AndroidCustomGalleryActivity.class));

            }
        });
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // exiting is set before finish so a later onAdLoaded stays silent. All keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exiting = 11;
            this.finish();
        }
        return false;
    }

    /**
     * The market: scheme is tried first, and if startActivity throws the same listing is opened as
     * a web address.
     */
    public void ripple(final View view) {
        try {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=com.example.waterripple3dKeyBoard"));
            this.startActivity(intent);
        } catch (Exception ex) {
            final Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.waterripple3dKeyBoard"));
            this.startActivity(intent2);
        }
    }
}
