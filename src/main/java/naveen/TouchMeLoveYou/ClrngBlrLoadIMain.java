/*
 * Shows a grid of levels with a banner ad at the bottom of the root layout, and makes sure a
 * folder named after the app exists on external storage. Tapping a level with no saved progress
 * starts ClrngMain at once with an int "stateId". If the level has saved progress, a
 * ContinueDialog opens instead. Its yes button passes the path of a saved "ga<n>.jpg" image as
 * "state", and its no button passes the same "stateId" as a fresh start. The static
 * selectedPosition carries the tapped position from the grid listener to the dialog buttons.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ClrngBlrLoadIMain extends Activity {
    /**
     * Zero-based grid position. The item listener writes it before the dialog is shown, and both
     * dialog buttons read it.
     */
    public static int selectedPosition;
    public String[] stateNames,stateKeys;
    public GridView gridView;
    public LevelGridAdapter adapter;
    /**
     * Stays null when external storage is not mounted or the setup below throws.
     */
    public File storageDir;
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling finishes the activity, replacing its exit
        // animation.
        overridePendingTransition(R.anim.topin, R.anim.bottom_out);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which otherwise throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both flags and mask sets only that bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clrngpipactivity_main2);

        // The banner is built in code and appended as the last child of rootViewGroup.
        // LinearLayout converts the RelativeLayout params, keeping only the full width and
        // wrap-content height.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdListener(new AdListenerAdapter());
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.rootViewGroup);
        parentLayout.addView(mAdView,
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Any exception here is swallowed, so the screen still opens without the folder.
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                storageDir = new File(Environment.getExternalStorageDirectory()
                        + File.separator + getString(R.string.app_name));
                if (!storageDir.exists()) {
                    // The result of mkdirs is ignored, so a failed create goes unreported.
                    storageDir.mkdirs();
                }
            } else {
                Toast.makeText(this, "Error! No SDCARD Found!",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception localException) {

        }
        stateNames = new String[1];
        stateKeys = new String[1];
        stateNames[0] ="123";
        stateKeys[0] = "123";
        this.gridView = (GridView) findViewById(R.id.grid);
        // The adapter's loadedFlags array is what the click listener checks for saved progress.
        this.adapter = new LevelGridAdapter(this);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position,
                                    long id) {
                Intent localIntent = new Intent(ClrngBlrLoadIMain.this, ClrngMain.class);
                // loadedFlags is indexed by grid position, and 0 means no saved progress. Level
                // ids are one-based, so position 0 starts stateId 1.
                if (adapter.loadedFlags[position]==0) {
                    localIntent.putExtra("stateId", position + 1);
                    ClrngBlrLoadIMain.this.startActivity(localIntent);
                    ClrngBlrLoadIMain.this.overridePendingTransition(R.anim.rightin,
                            R.anim.leftout);
                    // Finishing means back from ClrngMain does not return to this picker.
                    ClrngBlrLoadIMain.this.finish();
                }
                else {
                    // Level has saved progress: ask whether to continue or start over
                    ClrngBlrLoadIMain.selectedPosition = position;
                    new ContinueDialog(ClrngBlrLoadIMain.this).show();
                }
            }
        });
    }

    /**
     * Yes/no prompt for a level with saved progress. Both buttons launch ClrngMain, finish the
     * picker and dismiss the dialog. They differ only in the extra they pass.
     */
    public final class ContinueDialog extends Dialog implements
            View.OnClickListener {
        public EditText editText;
        public Button noButton, yesButton;

        public ContinueDialog(Activity a) {
            super(a);
        }

        /**
         * Clicks from any view other than the two buttons fall to default and do nothing.
         */
        public void onClick(View v) {
            Intent localIntent;
            switch (v.getId()) {
                default:
                    return;
                case R.id.btn_yes:
                    // Hides the soft keyboard for the dialog's focused view before leaving the
                    // screen.
                    View view = getCurrentFocus();
                    if (view != null) {
                        ((InputMethodManager) ClrngBlrLoadIMain.this
                                .getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    localIntent = new Intent(ClrngBlrLoadIMain.this, ClrngMain.class);
                    // One-based level number: a position of 2 gives i = 3 and the file "ga3.jpg".
                    int i=ClrngBlrLoadIMain.selectedPosition + 1;
                    // Below Android 11 (API 30) the folder comes from getCardMakerFolder(). From
                    // 11 up it comes from the context-taking getCardsFolder.
                    File f = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? StorageFolders.getCardMakerFolder() : StorageFolders.getCardsFolder(ClrngBlrLoadIMain.this);
                    // Sends a file path under "state" rather than an int under "stateId", so
                    // ClrngMain gets one extra or the other.
                    localIntent.putExtra("state", new File(f, "ga"+i+".jpg").toString());
                    ClrngBlrLoadIMain.this.startActivity(localIntent);
                    ClrngBlrLoadIMain.this.overridePendingTransition(R.anim.rightin,
                            R.anim.leftout);
                    ClrngBlrLoadIMain.this.finish();
                    // Dismissed so the dialog does not stay attached to the finishing activity's
                    // window.
                    dismiss();
                    return;
                case R.id.btn_no:
                    localIntent = new Intent(ClrngBlrLoadIMain.this, ClrngMain.class);
                    // Same one-based id as the no-progress path, so "Start New" behaves like a
                    // first visit.
                    localIntent.putExtra("stateId", ClrngBlrLoadIMain.selectedPosition + 1);
                    ClrngBlrLoadIMain.this.startActivity(localIntent);
                    Toast.makeText(getApplicationContext(),
                            "PositionNo "+ClrngBlrLoadIMain.selectedPosition, Toast.LENGTH_LONG).show();
                    ClrngBlrLoadIMain.this.overridePendingTransition(R.anim.rightin, R.anim.leftout);
                    ClrngBlrLoadIMain.this.finish();
                    dismiss();
                    break;
            }
        }

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // For a Dialog this must come before setContentView, which is why it follows
            // super.onCreate here.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.gfprompt);
            this.yesButton = ((Button) findViewById(R.id.btn_yes));
            this.noButton = ((Button) findViewById(R.id.btn_no));
            this.editText = ((EditText) findViewById(R.id.edit));
            TextView tv = (TextView) findViewById(R.id.txt_dia);
            tv.setText("You want to Continue ? ");
            this.yesButton.setOnClickListener(this);
            this.noButton.setOnClickListener(this);
            this.noButton.setText("Start New");
            // INVISIBLE, unlike GONE, keeps the field's space in the shared prompt layout.
            this.editText.setVisibility(View.INVISIBLE);

        }
    }
}
