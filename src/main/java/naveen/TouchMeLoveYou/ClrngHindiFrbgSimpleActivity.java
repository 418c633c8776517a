/*
 * Builds a greeting card: a transparent base image sits in a draggable layer view over a chosen
 * background frame, and the user adds stickers, flips layers and adds Hindi text picked in another
 * activity. onCreate wires the twelve frame buttons, the save button and the text button. The save
 * button snapshots the gesture frame to a JPEG, passes its path to ClrngMain and finishes. The
 * text button starts MainActivityT with request code 12, and onActivityResult then builds the text
 * styling dialog whose preview receives colors through onColorPicked. The public View-taking
 * methods switch which of the three panels is visible and add, flip or remove layers.
 */
package naveen.TouchMeLoveYou;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.StickerUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;

import helper.BrushHelper;
import base.BaseActivity;
import layer.BitmapLayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Implements View.OnClickListener with an empty onClick, so only the anonymous and helper
 * listeners react to clicks; ColorPickedListener delivers colors to onColorPicked.
 */
public class ClrngHindiFrbgSimpleActivity extends BaseActivity implements View.OnClickListener,
		ColorPickerDialog.ColorPickedListener {
	/**
	 * Layer view that holds the base bitmap, stickers and flipped copies. It starts disabled and
	 * is enabled by a frame button, set or setwall, and disabled again by rate and the save
	 * button.
	 */
	public DraggableImageView editImageView;
	/**
	 * onCreate binds both fields to the same view, iv_gesture1. gestureFrame's drawing cache is
	 * the bitmap the save button writes.
	 */
	public FrameLayout gestureFrame,gestureContainer;
	public BrushHelper brushHelper;
	public HorizontalScrollView toolScroll;
	/**
	 * Starts as "Hindi". After a successful request-12 result it becomes the returned "hindi"
	 * extra with one trailing space, e.g. "abc" becomes "abc ".
	 */
	public String hindiText;
	public HorizontalScrollView stickerScroll;
	/**
	 * Stays null until the first successful text result opens the dialog. onColorPicked
	 * dereferences it, so a color can only be applied after that dialog exists.
	 */
	public CustomTextView textPreview;
	public ImageView backgroundView;
	public LinearLayout textLayout;
	/**
	 * Chooses where onColorPicked sends a color: 0 sets the preview's text color, any other value
	 * sets its shadow color. The constructor sets 0, and this class never changes it afterwards.
	 */
	public int colorTarget;
	public Button textButton;
	public static String enteredText;
	/**
	 * Replaced in onCreate by the app_name string. set and shares use it as the directory under
	 * external storage when they build the saved image's path.
	 */
	public String folderName = "app";
	/**
	 * Assigned only by the save button, as the current milliseconds followed by "no.jpg"; a clock
	 * value of 123 gives "123no.jpg". set and shares rebuild paths from it.
	 */
	public String savedFileName;
	/**
	 * Alias for this activity, used as the Context of the text dialog.
	 */
	public final ClrngHindiFrbgSimpleActivity self = this;

	/**
	 * colorTarget starts at 0 so that colors go to the text unless changed, and hindiText has a
	 * value before any result arrives.
	 */
	public ClrngHindiFrbgSimpleActivity() {
		new Matrix();
		new Matrix();
		new PointF();
		new PointF();
		colorTarget = 0;
		hindiText = "Hindi";
	}

	// Result of MainActivityT: shows the text dialog for the chosen Hindi text
	@Override
	public final void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Only a successful result (RESULT_OK) for request code 12 opens the dialog; 12 must
		// stay equal to the code passed to startActivityForResult by the text button. Any
		// other result, including a cancel, leaves hindiText unchanged.
		if (resultCode == RESULT_OK && reqCode == 12) {
			// Needs the result Intent to carry extras. A missing "hindi" string is appended by
			// StringBuilder as the word "null", and missing extras throw here before any dialog is
			// built.
			hindiText = (new StringBuilder()).append(
			        data.getExtras().getString("hindi")).append(" ").toString();
			// Theme_Light gives a full-window light dialog. The no-title feature must be requested
			// before setContentView, the same order onCreate follows for the activity.
			Dialog textDialog = new Dialog(self, android.R.style.Theme_Light);
			textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			textDialog.setContentView(R.layout.drawtextcustom);
			// Replaced each time a dialog opens, so later color picks affect the most recent
			// dialog's preview.
			textPreview = (CustomTextView) textDialog
			        .findViewById(R.id.textView1);
			// The preview starts with the chosen text, including its trailing space.
			textPreview.setText(hindiText);
			final EditText editText = (EditText) textDialog
			        .findViewById(R.id.editText1);
			editText.setHint("Type text here...");
			// The edit field is hidden but still takes up its space, and it keeps its text
			// watcher.
			editText.setVisibility(View.INVISIBLE);
			// Both color buttons hand the activity to their listeners. The color picked later
			// arrives in onColorPicked, which routes it by colorTarget.
			final Button fontColorBtn = (Button) textDialog
			        .findViewById(R.id.button1);
			fontColorBtn.setText("Select a Font Color");
			fontColorBtn
			        .setOnClickListener(new OnFontColorBtnClickListener(this));
			final Button shadowcolorBtn = (Button) textDialog
			        .findViewById(R.id.button2);
			shadowcolorBtn.setText("Select Shadow Color");
			shadowcolorBtn
			        .setOnClickListener(new OnShadowColorBtnClickListener(this));
			final ImageView oKButton = (ImageView) textDialog
			        .findViewById(R.id.ok);
			final ImageView cancelButton = (ImageView) textDialog
			        .findViewById(R.id.cancel);
			// Eighteen views, txt1 to txt18, each show a typeface loaded from assets txt1.ttf to
			// txt8.ttf. Several reuse the same file, e.g. txt2.ttf for txt2, txt9 and txt17, so
			// changing one font means checking its twin views and their listener classes too.
			TextView text = (TextView) textDialog.findViewById(R.id.txt1);
			// createFromAsset builds a new Typeface on every call, so this dialog loads eighteen
			// typefaces each time a text result arrives.
			Typeface myfont = Typeface.createFromAsset(this.getAssets(),
			        "txt1.ttf");
			text.setTypeface(myfont);
			// Each font view's listener receives this activity rather than the view, so any font
			// change it makes has to go through the activity's fields such as textPreview.
			text.setOnClickListener(new OnFontClickListener(this));
			TextView text2 = (TextView) textDialog.findViewById(R.id.txt2);
			text2.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt2.ttf"));
			text2.setOnClickListener(new ClrngHindiFont2ClickListener(this));
			TextView text3 = (TextView) textDialog.findViewById(R.id.txt3);
			text3.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt3.ttf"));
			text3.setOnClickListener(new ClrngHindiFont3ClickListener(this));
			TextView text4 = (TextView) textDialog.findViewById(R.id.txt4);
			text4.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt4.ttf"));
			text4.setOnClickListener(new ClrngHindiFont4ClickListener(this));
			TextView text5 = (TextView) textDialog.findViewById(R.id.txt5);
			text5.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt5.ttf"));
			text5.setOnClickListener(new ClrngHindiFont5Listener(this));
			TextView text6 = (TextView) textDialog.findViewById(R.id.txt6);
			text6.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt6.ttf"));
			text6.setOnClickListener(new ClrngHindiFont6Listener(this));
			TextView text7 = (TextView) textDialog.findViewById(R.id.txt7);
			text7.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt7.ttf"));
			text7.setOnClickListener(new OnFontClickListener7(this));
			TextView text8 = (TextView) textDialog.findViewById(R.id.txt8);
			text8.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt8.ttf"));
			text8.setOnClickListener(new ClrngHindiFont8ClickListener(this));
			TextView text9 = (TextView) textDialog.findViewById(R.id.txt9);
			// txt9 starts the second run of views, which cycle back through the font files txt2 to
			// txt7 with their own listener classes.
			text9.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt2.ttf"));
			text9.setOnClickListener(new ClrngHindiFont2Listener(this));
			TextView text10 = (TextView) textDialog.findViewById(R.id.txt10);
			text10.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt3.ttf"));
			text10.setOnClickListener(new ClrngHindiFont3Listener(this));
			TextView text11 = (TextView) textDialog.findViewById(R.id.txt11);
			text11.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt4.ttf"));
			text11.setOnClickListener(new ClrngHindiFont4Listener(this));
			TextView text12 = (TextView) textDialog.findViewById(R.id.txt12);
			text12.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt5.ttf"));
			text12.setOnClickListener(new ClrngHindiFont5Listener(this));
			TextView text13 = (TextView) textDialog.findViewById(R.id.txt13);
			text13.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt6.ttf"));
			text13.setOnClickListener(new ClrngHindiFont6Listener(this));
			TextView text14 = (TextView) textDialog.findViewById(R.id.txt14);
			text14.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt7.ttf"));
			text14.setOnClickListener(new OnFontClickListener7(this));
			TextView text15 = (TextView) textDialog.findViewById(R.id.txt15);
			text15.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt4.ttf"));
			// txt15 to txt18 revisit txt4, txt3, txt2 and txt1.ttf in descending order.
			text15.setOnClickListener(new ClrngHindiFontClickListener(this));
			TextView text16 = (TextView) textDialog.findViewById(R.id.txt16);
			text16.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt3.ttf"));
			text16.setOnClickListener(new Txt3FontClickListener(this));
			TextView text17 = (TextView) textDialog.findViewById(R.id.txt17);
			text17.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt2.ttf"));
			text17.setOnClickListener(new Txt2FontClickListener(this));
			TextView text18 = (TextView) textDialog.findViewById(R.id.txt18);
			text18.setTypeface(Typeface.createFromAsset(this.getAssets(),
			        "txt1.ttf"));
			text18.setOnClickListener(new OnFontClickListener(this));
			// The OK listener gets the hidden edit field and the dialog as well as the activity.
			// The cancel listener gets only the dialog.
			oKButton.setOnClickListener(new OnTextOkClickListener(this, editText, textDialog));
			cancelButton.setOnClickListener(new DialogDismissClickListener(textDialog));
			// The watcher is attached after the field's hint and visibility are set, so those
			// calls do not reach it.
			editText.addTextChangedListener(new OnInputWatcher(this, editText));
			// Shown only after every listener is attached, so no control is live before it is
			// wired.
			textDialog.show();
		}
	}

	/**
	 * Nothing in this class registers the activity as a click listener, so this body never runs
	 * for the views set up here.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// FEATURE_NO_TITLE must be requested before setContentView. Requesting it afterwards
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_FULLSCREEN is passed as both the value and the mask, so only that flag changes.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must contain every id looked up below; findViewById returns null for a
		// missing id, and the following calls would throw.
		setContentView(R.layout.clrngfrbgactivity_gesture);
		brushHelper = new BrushHelper();
		editImageView = (DraggableImageView) findViewById(R.id.edit_imageview);
		// The banner is created in code with the ad_unit_idb resource id and the standard banner
		// size. It is appended to rootViewGroup at full width, and loading starts only after it is
		// attached.
		AdView adView = new AdView(this);
		adView.setAdUnitId((getResources().getString(R.string.ad_unit_idb)));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new AdListenerAdapter());
		LinearLayout root = (LinearLayout) findViewById(R.id.rootViewGroup);
		root.addView(adView, new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The text button is the view with id facebook.
		textButton = (Button) findViewById(R.id.facebook);
		folderName = this.getString(R.string.app_name);
		// trans480 becomes the base bitmap of the layer view. A failure in setImageBitmap is only
		// logged, and setup continues without the base image.
		Bitmap b = BitmapFactory.decodeResource(getResources(),
		        R.drawable.trans480);
		try {
			editImageView.setImageBitmap(b);
		} catch (Exception e) {
			Log.v("EditActivityHelper", "some error occur");
			e.printStackTrace();
		}
		Log.i("EditActivityHelper", "display ok");
		toolScroll = (HorizontalScrollView) findViewById(R.id.scroll);
		stickerScroll = (HorizontalScrollView) findViewById(R.id.scrollstk);
		textLayout = (LinearLayout) findViewById(R.id.lineartxt);
		// The text and sticker panels start hidden, while the frame bar (toolScroll) keeps the
		// visibility the layout gives it.
		textLayout.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.INVISIBLE);
		gestureContainer = (FrameLayout) findViewById(R.id.iv_gesture1);
		gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);
		backgroundView = (ImageView) findViewById(R.id.imageView1);
		// Layers cannot be edited until a frame is chosen.
		editImageView.setEnabled(false);
		ImageButton fm1 = (ImageButton) findViewById(R.id.fm1);
		ImageButton fm2 = (ImageButton) findViewById(R.id.fm2);
		ImageButton fm3 = (ImageButton) findViewById(R.id.fm3);
		ImageButton fm4 = (ImageButton) findViewById(R.id.fm4);
		ImageButton fm5 = (ImageButton) findViewById(R.id.fm5);
		ImageButton fm6 = (ImageButton) findViewById(R.id.fm6);
		ImageButton fm7 = (ImageButton) findViewById(R.id.fm7);
		ImageButton fm8 = (ImageButton) findViewById(R.id.fm8);
		ImageButton fm9 = (ImageButton) findViewById(R.id.fm9);
		ImageButton fm10 = (ImageButton) findViewById(R.id.fm10);
		ImageButton fm11 = (ImageButton) findViewById(R.id.fm11);
		ImageButton fm12 = (ImageButton) findViewById(R.id.fm12);

		// Each of the twelve frame buttons sets one background drawable on imageView1, enables
		// editing and hides the frame bar. fm1 to fm7 map to ga2 to ga8, fm8 maps to ga1, and fm9
		// to fm12 map to ga9 to ga12.
		fm1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga2);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga3);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga4);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga5);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga6);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga7);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga8);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		// fm8 is the button that shows ga1, not ga8.
		fm8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga1);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga9);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga10);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga11);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		fm12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				backgroundView.setBackgroundResource(R.drawable.ga12);
				editImageView.setEnabled(true);
				toolScroll.setVisibility(View.INVISIBLE);
			}

		});
		// Save button: hides both scroll bars and disables editing before taking the snapshot,
		// then writes the snapshot and hands off to ClrngMain.
		final Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				editImageView.setEnabled(false);
				stickerScroll.setVisibility(View.INVISIBLE);
				toolScroll.setVisibility(View.INVISIBLE);
				// Looks the views up again, so the snapshot always comes from the current
				// iv_gesture1.
				gestureFrame = (FrameLayout) findViewById(R.id.iv_gesture1);
				backgroundView = (ImageView) findViewById(R.id.imageView1);
				// Enabling the drawing cache makes getDrawingCache return a bitmap of the frame's
				// current contents. The cache is turned off again only after a successful write,
				// so an exception before that leaves it enabled.
				gestureFrame.setDrawingCacheEnabled(true);
				Bitmap finalBitmap = gestureFrame.getDrawingCache();
				try {
					String.valueOf(Calendar.getInstance().getTimeInMillis());
					ClrngHindiFrbgSimpleActivity.this
					        .getString(R.string.app_filename);
					File file;
					// Below API 30 the file goes to getCardMakerFolder(); from API 30 on it goes
					// to getCardsFolder, which takes this activity as its argument.
					if (android.os.Build.VERSION.SDK_INT < 30) {
						file = StorageFolders.getCardMakerFolder();
					} else {
						file = StorageFolders.getCardsFolder(ClrngHindiFrbgSimpleActivity.this);
					}

					savedFileName = (new StringBuilder())
					        .append(Long.toString(System.currentTimeMillis()))
					        .append("no")
					        .append(".jpg").toString();
					Log.d("image",(new StringBuilder())
			        .append(savedFileName).toString());
					// The file is a child of the chosen folder. If that folder does not exist,
					// FileOutputStream throws, the outer catch only prints the stack trace, no
					// toast appears and the activity stays open.
					File myFile = new File(file, savedFileName);
					java.io.FileOutputStream out = new FileOutputStream(myFile);

					// Full-quality JPEG written straight into the stream. The boolean result of
					// compress is not checked.
					finalBitmap.compress(
					        android.graphics.Bitmap.CompressFormat.JPEG, 100,
					        out);
					// flush and close are wrapped separately, so a failed flush still lets close
					// run, and errors from either are dropped.
					try {
						out.flush();
					} catch (Exception localException3) {
					}
					try {
						out.close();
					} catch (Exception localException4) {
					}
					gestureFrame.setDrawingCacheEnabled(false);
					Toast.makeText(
					        getApplicationContext(),
					        (new StringBuilder())
					                .append("File is Saved in  ")
					                .append(myFile).toString(),
					        Toast.LENGTH_SHORT).show();
					Log.d("post wall", (new StringBuilder())
					        .append(finalBitmap).toString());
					// ClrngMain receives the saved file's full path as the "state" extra. finish
					// then removes this activity, so going back does not return to the unsaved
					// editor.
					Intent imgpreviewp = new Intent(
					        ClrngHindiFrbgSimpleActivity.this,
					        ClrngMain.class);
					imgpreviewp.putExtra("state",(new StringBuilder())
			        .append(myFile).toString());
					startActivity(imgpreviewp);
					finish();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		});
		// Hides all three panels before starting MainActivityT. Request code 12 must match the
		// check in onActivityResult, or the text dialog never opens.
		textButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				stickerScroll.setVisibility(View.INVISIBLE);
				toolScroll.setVisibility(View.INVISIBLE);
				textLayout.setVisibility(View.INVISIBLE);
				Intent intent = new Intent(ClrngHindiFrbgSimpleActivity.this,
				        MainActivityT.class);
				startActivityForResult(intent, 12);
			}

		});

	}

	// mode 1 mirrors vertically, mode 2 horizontally; any other mode gives null
	public static Bitmap flipBitmap(Bitmap source, int mode) {
		// preScale(1, -1) negates y and gives an upside-down copy, while preScale(-1, 1) negates x
		// and gives a left-right mirror. With filtering on, a 100x50 source becomes a new 100x50
		// bitmap. Any mode other than 1 or 2 returns before source is touched.
		Matrix m = new Matrix();

		if (mode == 1) {
			m.preScale(1, -1);
		} else if (mode == 2) {
			m.preScale(-1, 1);
		} else {
			return null;
		}

		Bitmap dst = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
		        source.getHeight(), m, true);
		return dst;
	}

	@Override
	public final void onColorPicked(int i) {
		// The color is stored under "color" in the default preferences with commit, which writes
		// synchronously, before it is applied to the preview.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
		        .edit();
		editor.putInt("color", i);
		editor.commit();
		// Any non-zero colorTarget gives a shadow with radius 1 and a 1-pixel offset right and
		// down, in the picked color.
		if (colorTarget == 0)
			textPreview.setTextColor(i);
		else
			textPreview.setShadowLayer(1.0F, 1.0F, 1.0F, i);
	}

	/**
	 * Removes whichever layer the view treats as active, then redraws.
	 */
	public void delete(View view) {
		this.editImageView.removeActiveLayer();
		this.editImageView.invalidate();
	}

	/**
	 * Mirrors the active layer left to right. The flipped bitmap is built before the old layer is
	 * removed, so a failure in flipBitmap, such as a null active layer, leaves the original layer
	 * in place. Every exception is dropped without a message.
	 */
	public void flip(View view) {
		try {
			this.editImageView.selectActiveLayer();
			this.editImageView.invalidate();
			Bitmap myImg = flipBitmap(this.editImageView.activeLayer.bitmap, 2);
			this.editImageView.removeActiveLayer();
			this.editImageView.invalidate();
			// The mirrored copy is added as a new layer through addLayer rather than written back
			// into the removed layer.
			BitmapLayer flippedLayer = new BitmapLayer(myImg);
			this.editImageView.addLayer(flippedLayer);
			this.editImageView.invalidate();
		} catch (Exception localException) {
		}
	}

	/**
	 * Same steps as flip with mode 1, giving an upside-down copy of the active layer.
	 */
	public void flipv(View view) {
		try {
			this.editImageView.selectActiveLayer();
			this.editImageView.invalidate();
			Bitmap myImg = flipBitmap(this.editImageView.activeLayer.bitmap, 1);
			this.editImageView.removeActiveLayer();
			this.editImageView.invalidate();
			BitmapLayer flippedLayer = new BitmapLayer(myImg);
			this.editImageView.addLayer(flippedLayer);
			this.editImageView.invalidate();
		} catch (Exception localException) {
		}
	}

	/**
	 * Shows only the frame bar and disables editing. rate, set and setwall each leave exactly one
	 * of the three panels visible.
	 */
	public void rate(View view) {
		// Disabling the layer view stops layer edits while the frame bar is shown.
		this.editImageView.setEnabled(false);
		this.textLayout.setVisibility(View.INVISIBLE);
		this.stickerScroll.setVisibility(View.INVISIBLE);
		this.toolScroll.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the text panel and enables editing, then stores the wallpaper settings in
	 * cube2settings and tries to open the live-wallpaper picker.
	 */
	public void set(View view) {
		this.editImageView.setEnabled(true);
		this.stickerScroll.setVisibility(View.INVISIBLE);
		this.textLayout.setVisibility(View.VISIBLE);
		this.toolScroll.setVisibility(View.INVISIBLE);
		SharedPreferences prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();

		prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
		ed = prefs.edit();
		// The stored path is external storage, then folderName, then savedFileName. With
		// folderName "Cards" and savedFileName "123no.jpg" it becomes
		// "<external>/Cards/123no.jpg", and a null savedFileName is written as "null".
		ed.putBoolean("is", false);
		ed.putString("set_background", "paths");
		ed.putString("pathsownkiss", (new StringBuilder())
		        .append(Environment.getExternalStorageDirectory()).append("/")
		        .append(this.folderName).append("/")
		        .append(this.savedFileName).toString());
		// commit writes the settings synchronously, so they are on disk before the wallpaper
		// intent starts.
		ed.commit();
		Intent intent = new Intent();
		try {
			// The live wallpaper component is named from this class's package and the canonical
			// name of CubeWallpaperService, which reads cube2settings.
			intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			intent.putExtra(
			        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
			        new ComponentName(ClrngHindiFrbgSimpleActivity.class
			                .getPackage().getName(),
			                naveen.TouchMeLoveYou.CubeWallpaperService.class.getCanonicalName()));
			// Request code 0 is ignored by onActivityResult, which acts only on 12.
			startActivityForResult(intent, 0);
		} catch (Exception localException) {
			try {
				// The fallback reuses the same Intent, so the component extra is still attached
				// when the chooser action is tried. A failure here is dropped silently.
				intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				startActivityForResult(intent, 0);
			} catch (Exception localException2) {
			}
		}
	}

	/**
	 * Shows the sticker panel, hides the other two panels and enables editing so that new stickers
	 * can be moved.
	 */
	public void setwall(View view) {
		this.editImageView.setEnabled(true);
		this.stickerScroll.setVisibility(View.VISIBLE);
		this.textLayout.setVisibility(View.INVISIBLE);
		this.toolScroll.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shares the saved image through a chooser. Any exception while building or starting the
	 * intent is reported with a short toast.
	 */
	public void shares(View view) {
		try {
			Intent localIntent = new Intent("android.intent.action.SEND");
			localIntent.setType("image/jpg");
			localIntent.putExtra("android.intent.extra.EMAIL",
			        (new StringBuilder()).append(
			                "https://play.google.com/store/search?q=").append(
			                getPackageName()).toString());
			localIntent
			        .putExtra("android.intent.extra.SUBJECT",
			                "Greetings Photo Frames camera & More apps by Sample Studio");
			localIntent.putExtra("android.intent.extra.TEXT", "Thanks");
			// The shared Uri is rebuilt from external storage, folderName and savedFileName rather
			// than from the folder the save button chose, so it points at that path only when the
			// two places match.
			Uri onSelectImgFromGalUri = Uri.fromFile(new File((new StringBuilder())
			        .append(Environment.getExternalStorageDirectory()).append("/")
			        .append(this.folderName).append("/").toString(), this.savedFileName));
			Log.d("imageopen", (new StringBuilder())
	        .append(this.savedFileName).toString());
			localIntent.putExtra("android.intent.extra.STREAM",
			        onSelectImgFromGalUri);
			startActivity(Intent.createChooser(localIntent, "Send Email"));
		} catch (Exception localException) {
			Toast.makeText(getApplicationContext(), "Could not share the picture", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each stN handler hides the sticker bar, asks StickerUtil for a sticker bitmap built from
	 * drawable pN for the layer view, and adds it as a new layer; st1 to st40 map to p1 to p40.
	 */
	public void st1(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p1);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	/**
	 * The handlers are declared in text order (st1, st10 to st19, st2, st20 ...), but each number
	 * still maps to the drawable with the same number.
	 */
	public void st10(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p10);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st11(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p11);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st12(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p12);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st13(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p13);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st14(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p14);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st15(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p15);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st16(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p16);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st17(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p17);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st18(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p18);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st19(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p19);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	/**
	 * Same steps as st1, using p2.
	 */
	public void st2(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p2);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st20(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p20);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st21(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p21);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st22(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p22);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st23(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p23);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st24(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p24);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st25(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p25);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st26(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p26);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st27(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p27);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st28(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p28);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st29(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p29);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	/**
	 * Same steps as st1, using p3.
	 */
	public void st3(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p3);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st30(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p30);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st31(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p31);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st32(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p32);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st33(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p33);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st34(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p34);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st35(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p35);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st36(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p36);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st37(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p37);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st38(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p38);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st39(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p39);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st4(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p4);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	/**
	 * st40 uses p40, the highest sticker number in this activity.
	 */
	public void st40(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this,
				R.drawable.p40);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st5(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p5);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st6(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p6);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st7(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p7);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	public void st8(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p8);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

	/**
	 * Adding another sticker means adding a public void method with a View parameter in the same
	 * shape, passing the new drawable to StickerUtil.createSticker.
	 */
	public void st9(View view) {
		this.stickerScroll.setVisibility(View.INVISIBLE);
		Bitmap pic = StickerUtil.createSticker(this.editImageView, true, this, R.drawable.p9);
		BitmapLayer rotater = new BitmapLayer(pic);
		this.editImageView.addLayer(rotater);
		this.editImageView.invalidate();
	}

}
