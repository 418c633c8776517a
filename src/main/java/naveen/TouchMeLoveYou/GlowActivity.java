/*
 * Hosts a drawing screen. onCreate wires up a drawing view, a banner ad, a preloaded interstitial
 * and toolbar buttons. The buttons' dialogs either write the chosen brush style, widths and colors
 * into static fields or push them straight to the view. Picking a gallery background leaves
 * through startActivityForResult with request code 12 and comes back in onActivityResult. Saving
 * runs through the inner SaveNameDialog, which snapshots the view to a JPEG and registers it with
 * MediaStore. The exitState field, set by the back key, keeps the interstitial from showing once
 * the screen is leaving.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.ads.AdPreloader;

import colorpicker.ColorPickerDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

public class GlowActivity extends Activity {
	/**
	 * These are static, so they outlive this activity and are shared by every instance. The brush
	 * dialog seeds its seek bars from brushWidth and eraserWidth and writes them back, and
	 * brushStyle takes 1 to 8 from the dialog's eight buttons.
	 */
	public static int brushStyle = 3, brushWidth = 7,eraserWidth=30;
	public static String paintingName = "";
	/**
	 * Starting colors handed to the two color pickers; each confirmed pick overwrites the matching
	 * field, so the next picker opens on the last choice.
	 */
	public static int brushColor = Color.RED, backgroundColor = Color.BLACK;
	public GlView glowView;
	public AdView bannerAd;
	public Button brushButton, backgroundButton,refreshButton,doneButton,brushButton1,brushButton2,brushButton3,brushButton4,
	                brushButton5,brushButton6,brushButton7,brushButton8,colorButton;
	public ToggleButton eraseToggle;
	public SeekBar widthBar,eraserBar;
	/**
	 * Set true only by the "Random Colors" choice, and set false whenever the color picker is
	 * opened, even if that pick is then cancelled.
	 */
	public static boolean randomColors = true;
	public InterstitialAd interstitialAd = null;
	/**
	 * Stays 0 while the screen is in use; the back key sets it to 11, and both interstitial paths
	 * show an ad only while it is still 0.
	 */
	public int exitState = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_glow);
		// Drawing view on a black background
		glowView = (GlView) findViewById(R.id.glowView);
		glowView.setBackgroundColor(Color.BLACK);
		// ad
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new AdListenerAdapter());
		LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rootViewGroup.addView(bannerAd, params);
		bannerAd.loadAd(new AdRequest.Builder().build());
		// This listener is set after loadAd, so it is the one in place for that load's outcome.
		bannerAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load immediately starts a fresh request, so loading repeats for as long
				// as requests keep failing.
				bannerAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLoaded() {
			}
		});
		// The interstitial is loaded once up front and again after every close, so an ad can be
		// ready for the next clear or save.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		AdPreloader.load(interstitialAd);
		interstitialAd.setAdListener(new AdListenerAdapter() {
			@Override
			public void onAdClosed() {
				AdPreloader.load(interstitialAd);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdLoaded() {
			}

		});
		// Alternate Buttons
		eraseToggle = (ToggleButton) findViewById(R.id.erase);		
		colorButton=(Button)findViewById(R.id.color);
		brushButton = (Button) findViewById(R.id.brush);
		refreshButton=(Button)findViewById(R.id.refresh);
		doneButton=(Button)findViewById(R.id.done1);
		// Clearing asks for confirmation first; on yes the canvas is cleared, then an interstitial
		// is shown if one is loaded and the screen is not exiting.
		refreshButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(GlowActivity.this)
			    .setTitle("Confirmation!")
			    .setMessage("Are you sure you want to Clear this Painting?")
			    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	glowView.clearCanvas();
			        	if (interstitialAd.isLoaded() && exitState == 0) {
							interstitialAd.show();
						}
			        }
			     })
			    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) { 
			            // do nothing
			        }
			     })
			    .setIcon(android.R.drawable.ic_dialog_alert)
			     .show();
		
			}
		});
		doneButton.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {
				// SaveNameDialog is an inner class, so it reaches glowView, interstitialAd and
				// exitState directly.
				new SaveNameDialog(GlowActivity.this).show();
			}
		});
		backgroundButton = (Button) findViewById(R.id.bg);
		
		
		// Customisation Panel
		// brushButton

		brushButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LayoutInflater li = LayoutInflater.from(GlowActivity.this);
				// The layout is inflated again on every click, so the brushButton, widthBar and
				// eraserBar fields always refer to the dialog opened most recently.
				final View dialogView = li.inflate(R.layout.glbrushlayout, null);
				final AlertDialog.Builder dialog = new AlertDialog.Builder(GlowActivity.this,R.style.NewDialog);
				dialog.setView(dialogView);
				dialog.setCancelable(true);
				final AlertDialog alertDialog = dialog.create();
				
				Window window = alertDialog.getWindow();

				// These attributes are changed below (dim flag cleared, gravity centered) and
				// written back with setAttributes before the dialog is shown.
				WindowManager.LayoutParams wlp = window.getAttributes();
				
				brushButton1=(Button)dialogView.findViewById(R.id.first);
				brushButton2=(Button)dialogView.findViewById(R.id.second);
				brushButton3=(Button)dialogView.findViewById(R.id.third);
				brushButton4=(Button)dialogView.findViewById(R.id.fourth);
				brushButton5=(Button)dialogView.findViewById(R.id.fifth);
				brushButton6=(Button)dialogView.findViewById(R.id.sixth);
				brushButton7=(Button)dialogView.findViewById(R.id.seventh);
				brushButton8=(Button)dialogView.findViewById(R.id.Eighth);
				widthBar=(SeekBar)dialogView.findViewById(R.id.width);
				eraserBar=(SeekBar)dialogView.findViewById(R.id.erasersize);
				// The bar starts at the stored width, so reopening the dialog shows the last
				// choice.
				widthBar.setProgress(brushWidth);
				widthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


					public void onStopTrackingTouch(SeekBar seekBar) {

					}


					public void onStartTrackingTouch(SeekBar seekBar) {

					}


					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// For progress 3, 3 + (7 - 3) = 7; progress of 7 or more is kept as is, so
						// the stored width never drops below 7.
						brushWidth=progress;
						// widths below the minimum are raised to 7
						if(progress<7)
							brushWidth=(progress+(7-progress));
							
						
					}

				});
				eraserBar.setProgress(eraserWidth);
				eraserBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


					public void onStopTrackingTouch(SeekBar seekBar) {

					}


					public void onStartTrackingTouch(SeekBar seekBar) {

					}


					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Values under 10 are shifted up by 10 rather than clamped: progress 4
						// gives 14, while progress 12 stays 12. Widths 10 through 19 can therefore
						// come from two bar positions, and the smallest stored width is 10.
						if(progress<10)
							eraserWidth=progress+10;
						else
							eraserWidth=progress;
						
					}

				});
				// Each of the eight buttons stores its own number in brushStyle and closes the
				// dialog.
				brushButton1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						brushStyle=1;
						alertDialog.dismiss();
					}
				});
				brushButton2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=2;
					}
				});
				brushButton3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=3;
					}
				});
				brushButton4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=4;
					}
				});
				brushButton5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=5;
					}
				});
				brushButton6.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=6;
					}
				});
				brushButton7.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=7;
					}
				});
				brushButton8.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						brushStyle=8;
					}
				});
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				wlp.gravity = Gravity.CENTER;
				// The platform's title divider is looked up by name when the dialog shows; the
				// null check covers themes that have no such view.
				alertDialog.setOnShowListener(new DialogInterface.OnShowListener()
				{
					public void onShow(DialogInterface dialog)
					{
						int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
						View divider = alertDialog.findViewById(dividerId);
						if (divider != null) {
							divider.setBackgroundColor(Color.TRANSPARENT);
						}
					}
				});

				window.setAttributes(wlp);
				// A transparent window background leaves only the inflated layout's own drawing
				// visible.
				Drawable d = new ColorDrawable(Color.TRANSPARENT);	
				alertDialog.getWindow().setBackgroundDrawable(d);
				alertDialog.show();
			}
		});
		
		//colorButton
		
		colorButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			
				CharSequence[] items = { "Select Color", "Random Colors"};
				AlertDialog.Builder builder = new AlertDialog.Builder(GlowActivity.this);

				builder.setTitle("Choose Brush Color");

				builder.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// which is the index into items: 0 opens the color picker, 1 switches to
						// random colors.
						if(which==0)
						{
							ColorPickerDialog colorPickerDialog=new ColorPickerDialog(GlowActivity.this, brushColor, new ColorPickerDialog.OnColorSelectedListener()
							{


								@Override
								public void onCancel()
								{

								
								}


								@Override
								public void onOk(int color)
								{

									// Saved to the static field so the next picker opens on this
									// color, then passed on to the view.
									brushColor=color;
									glowView.setColor(color);

								}


							});

							// This is cleared before the picker opens, so cancelling the picker
							// still leaves random colors off.
							randomColors=false;
							colorPickerDialog.dialog.show();

						}
				
						else
						{
							randomColors=true;
						}
					}
				});
				AlertDialog alertDialog = builder.create();

				alertDialog.show();

			}
		});
		
		//bg
		backgroundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			
				CharSequence[] items = { "Select Background Color", "Select Background From Gallery"};
				AlertDialog.Builder builder = new AlertDialog.Builder(GlowActivity.this);

				builder.setTitle("Choose Background");

				builder.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						if(which==0)
						{
							ColorPickerDialog colorPickerDialog=new ColorPickerDialog(GlowActivity.this, backgroundColor, new ColorPickerDialog.OnColorSelectedListener()
							{

								@Override
								public void onCancel()
								{

								}


								@Override
								public void onOk(int color)
								{
									// Kept in the static field so the background picker reopens on
									// this color, then applied to the view.
									backgroundColor=color;
									glowView.setBgColor(color);
								}


							});


							colorPickerDialog.dialog.show();

						}
						
						else
						{
							// Opens the system image picker on external images; the choice returns
							// to onActivityResult under request code 12.
							Intent photoPickerIntent = new Intent(
									Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(photoPickerIntent, 12);

						}
					}
				});

				AlertDialog alertDialog = builder.create();

				alertDialog.show();

			}
		});
			
		// Eraser Button
		eraseToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (buttonView.isChecked()) {
					// The mode follows the toggle: checked sets erasing, unchecked sets tracing.
					glowView.setMode(GlView.MODE_ERASE);

				} else {

					glowView.setMode(GlView.MODE_TRACE);

				}
			}

		});

		LinearLayout taplay = (LinearLayout) findViewById(R.id.color_layout);
		

		
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 12 is the request code used by the gallery choice. Other codes, results that are not OK,
		// and results with null data are ignored.
		if (requestCode == 12) {
			if (resultCode == RESULT_OK && null != data) {
				Uri selectedImageUri = data.getData();

				// Asks the provider for the chosen image's file path column, then decodes that
				// file directly from disk.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = getContentResolver().query(selectedImageUri,
						filePathColumn, null, null, null);
				// A null cursor or an empty result ends here, closing the cursor when there is
				// one.
				if (cursor == null || !cursor.moveToFirst()) {
					if (cursor != null) cursor.close();
					return;
				}

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String imgDecodableString = cursor.getString(columnIndex);
				Bitmap bm = BitmapFactory.decodeFile(imgDecodableString);

				BitmapDrawable ob = new BitmapDrawable(getResources(), bm);
				glowView.setBgImage(ob);

				// The cursor is closed only after the path has been read and the bitmap handed to
				// the view.
				cursor.close();

			} 
		}

	
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back marks the screen as exiting before finish(), so no interstitial appears afterwards.
		// The method returns false for every key, back included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitState = 11;
			finish();

		}
		return false;
	}
	/**
	 * Prompts for a painting name. Yes saves the view as a JPEG under that name and No just
	 * closes. An empty name or a failed save leaves the dialog open.
	 */
	public final class SaveNameDialog extends Dialog implements android.view.View.OnClickListener {

		public Button yesButton,noButton;
		public EditText nameEdit;

		public SaveNameDialog(Activity a) {
			super(a);
		}

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The no-title feature has to be requested before setContentView for it to take
			// effect.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.gfprompt);
			yesButton=(Button) findViewById(R.id.btn_yes);
			noButton=(Button) findViewById(R.id.btn_no);
			nameEdit=(EditText)findViewById(R.id.edit);
			yesButton.setOnClickListener(this);
			noButton.setOnClickListener(this);
		}

		 @Override
		 public final void onClick(View v) {
		        switch (v.getId()) {
		            case R.id.btn_yes:

		                // Hides the soft keyboard from whichever view currently has focus before
		                // the name is checked.
		                View view = getCurrentFocus();
		                if (view != null) {
		                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		                }
		                // An empty name jumps to the else branch, which shows a toast and returns
		                // without dismiss, so the user can type again.
		                if(!nameEdit.getText().toString().equals(""))
		                {
		                	paintingName=nameEdit.getText().toString();

		                    // The drawing cache is built and enabled, then copied with
		                    // createBitmap so the copy stays usable after the cache is disabled
		                    // again.
		                    View v1 = glowView;
							v1.buildDrawingCache();
							v1.setDrawingCacheEnabled(true);
							Bitmap b = Bitmap.createBitmap(v1.getDrawingCache());
							v1.setDrawingCacheEnabled(false);
							FileOutputStream fos = null;
							try {
								String fname = paintingName + ".jpg";

								// The target folder depends on the API level: below R one
								// StorageFolders folder is used, and from R on a folder obtained
								// with this activity is used. Both branches then write, clear and
								// register the file the same way.
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
									File fol = StorageFolders.getCardMakerFolder();
									File newFile = new File(fol,fname);
									fos = new FileOutputStream(newFile);
									// 100 is the highest JPEG quality. The stream is flushed and
									// closed before the canvas is cleared and the file is
									// registered.
									b.compress(CompressFormat.JPEG, 100, fos);
									fos.flush();
									fos.close();

									try {
										// The canvas is cleared only after the file is fully
										// written, so a failed write above leaves the drawing in
										// place. An error from clearing is swallowed so the save
										// carries on.
										glowView.clearCanvas();
									} catch (Exception e) {
										
									}

									// Adds the saved file to the device's media store as an image,
									// using the file name as both title and description.
									MediaStore.Images.Media
											.insertImage(getContentResolver(), newFile.getAbsolutePath(), newFile.getName(), newFile.getName());

								}else{
									File file = StorageFolders.getCardsFolder(GlowActivity.this);
									File newFile = new File(file,fname);
									fos = new FileOutputStream(newFile);
									b.compress(CompressFormat.JPEG, 100, fos);
									fos.flush();
									fos.close();

									try {
										glowView.clearCanvas();
									} catch (Exception e) {

									}

									MediaStore.Images.Media
											.insertImage(getContentResolver(), newFile.getAbsolutePath(), newFile.getName(), newFile.getName());

								}

							} catch (Exception e) {
								// Any exception in the save closes the stream if it is still open,
								// shows a toast and returns before dismiss, so the dialog stays
								// up.
								try {
									if (fos != null) fos.close();
								} catch (Exception e2) {
								}
								Toast.makeText(getApplicationContext(),
										"The painting could not be saved", Toast.LENGTH_LONG).show();
								return;
							}

							// After a successful save, the interstitial is shown if it is loaded
							// and the screen is not exiting; if it is not loaded, another load is
							// requested.
							if (interstitialAd.isLoaded()) {
								if (exitState == 0) {
									interstitialAd.show();
								}
							}else{
								AdPreloader.load(interstitialAd);
							}

		                }else{
		                	Toast.makeText(getApplicationContext(),
									"Please Enter Name", Toast.LENGTH_LONG).show();
		                	return;
		                }

		                // Reached only after a successful save; failed saves and empty names
		                // returned earlier.
		                dismiss();

		                break;
		            case R.id.btn_no:

		                dismiss();
		                break;

		            default:
		                break;
		        }
		    }
	}
	
	
	

}
