/*
 * An Android activity in which the user stamps a chosen picture brush wherever the finger touches,
 * then saves the result as a JPEG. onCreate reads a brush number from the launching intent and
 * adds a PaintView, which records every touch point and, on each redraw, stamps the 60x60 brush at
 * all recorded points, both on screen and into the off-screen paintBitmap. The brush bitmap,
 * paintBitmap and its canvas are activity fields shared by the view, loadBrush and saveBitmap;
 * PaintView's constructor creates paintBitmap, so it must run before any save. The public View
 * handlers show and hide a brush picker (lovepaintstyle, st1 to st40), save and move on to
 * FrLoadTree, restart the activity to clear it, or open the Play Store page. Back asks whether to
 * save.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The inner PaintView reads and writes this activity's fields directly: styleindex, brushBitmap,
 * paintBitmap, paintCanvas, screenWidth and screenHeight.
 */
public class DrawonPathMainActivity extends Activity {
	 @Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// requestWindowFeature has to come before setContentView, because Android throws if a window
// feature is requested after content has been added.
requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.lovepaint_activity);
Bundle b = getIntent().getExtras();
// Without extras, styleindex keeps its field default of 1, so the first brush is p1. If there are
// extras but no "paramName", Bundle.getInt returns 0, which matches no branch in PaintView, so the
// t120 drawable is kept.
if(b!=null)
{
	styleindex = b.getInt("paramName");
	
}
// lineLayout is the brush picker panel that lovepaintstyle shows and every stN handler hides, so
// it must be looked up here before any of those handlers can run.
lineLayout=(LinearLayout)findViewById(R.id.lineartxt);
//Layout Manager
LinearLayout choiceGroup = (LinearLayout)findViewById(R.id.yearbg);
//Add a view
View drawView=new PaintView(this);
// The view is created only after styleindex has been read, because its constructor picks the
// starting brush from it and also creates paintBitmap, which saves depend on.
drawView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
choiceGroup.addView(drawView);
}
	 public LinearLayout lineLayout;
/**
 * The store page is first opened through the market: scheme. If that startActivity throws, for
 * example when no installed app handles market: links, the same page is opened through the https
 * Play Store address instead.
 */
public void rateit(View arg0)
	{
	    try{
		    String url="market://details?id="+getPackageName();
	        Intent share = new Intent(android.content.Intent.ACTION_VIEW);
	        share.setData(Uri.parse(url));
	        startActivity(share);
	        }catch(Exception e)
	        {
	        	String myUrl="https://play.google.com/store/apps/details?id="+getPackageName();
		        Intent myIntent=new Intent(Intent.ACTION_VIEW);
		        myIntent.setData(Uri.parse(myUrl));
		        startActivity(myIntent);  
	        }
	}
	 
	 /**
	  * Shares this package's Play Store link as text/html with a fixed subject. The user picks the
	  * sending app from a system chooser.
	  */
	 public void addphotobg(View arg0) {
	    	 Intent sendIntent = new Intent();
		        String shareBody="https://play.google.com/store/apps/details?id="+getPackageName();
		        sendIntent.setAction(Intent.ACTION_SEND);
		        sendIntent.setType("text/html");        
		        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"ForU " + "Sam");
		        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		        startActivity(Intent.createChooser(sendIntent, "Send Email"));
		
		}
	 /**
	  * Draws by replaying: touches only append to mypoints, and onDraw rebuilds the whole picture
	  * from that list on every frame instead of drawing each stroke incrementally.
	  */
	 public class PaintView extends View{
			//touched points
			public ArrayList<PointF> mypoints;
			//drawing and canvas paint
			public Paint mPaint;
			
			/**
			 * Runs after onCreate has set styleindex. It assigns the activity's screenWidth,
			 * screenHeight, paintBitmap, paintCanvas and brushBitmap, sets up mPaint, and loads
			 * and scales the starting brush.
			 */
			public PaintView(Context context){
				super(context);
				mypoints=new ArrayList<PointF>();
				
			    try {
			            DisplayMetrics d = getResources().getDisplayMetrics();

			            // The display size in pixels sets the size of paintBitmap. With ARGB_8888
			            // at four bytes per pixel, a 1080x1920 display needs 1080*1920*4 =
			            // 8,294,400 bytes, about 8.3 MB.
			            screenWidth = d.widthPixels;
			            screenHeight = d.heightPixels;
			    } catch (Exception E) {
			    		// These values match the field defaults, so a failed lookup still yields a
			    		// 480x800 bitmap.
			    		screenWidth=480;
			    		screenHeight=800;
			    }
			    paintBitmap = Bitmap.createBitmap(screenWidth,screenHeight, Bitmap.Config.ARGB_8888);
			    // paintCanvas draws into paintBitmap. onDraw repeats every screen stamp onto it,
			    // and that bitmap is what saveBitmap later writes out.
			    paintCanvas = new Canvas(paintBitmap);
			    Paint p = new Paint(Paint.DITHER_FLAG);
				p.setColor(Color.MAGENTA);
				//set color
			    mPaint= new Paint();
				// mPaint is passed to every draw call. Its color and its width of 3 with a round
				// cap only affect drawPoint, which draws a dot 3 px across; bitmap stamps keep
				// their own colors.
				mPaint.setColor(Color.YELLOW);
				//set join
				mPaint.setStrokeJoin(Paint.Join.ROUND);
				//set cap
				mPaint.setStrokeCap(Paint.Cap.ROUND);
				//set initial brush size
				mPaint.setStrokeWidth(3);
				// t120 is the brush for any styleindex outside 1 to 40, including the 0 that comes
				// from extras lacking "paramName".
				brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.t120);
				
				 // Index n selects drawable pN, the same mapping as in loadBrush. This chain sets
				 // the starting brush and loadBrush handles later changes, so the two must list
				 // the same drawables.
				 if(styleindex ==1) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p1);
			        } else if(styleindex ==2) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p2);
			        } else if(styleindex == 3) {
			        	
			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p3);
			        } else if(styleindex == 4) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p4);
			        } else if(styleindex ==5) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p5);
			        } else if(styleindex == 6) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p6);
			        } else if(styleindex ==7) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p7);
			        } else if(styleindex ==8) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p8);
			        }
			        else if(styleindex ==9) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p9);
			        }
			        else if(styleindex ==10) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p10);
			        }
			        else if(styleindex ==11) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p11);
			        }
			        else if(styleindex ==12) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p12);
			        }
			        else if(styleindex ==13) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p13);
			        }
			        else if(styleindex ==14) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p14);
			        }
			        else if(styleindex ==15) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p15);
			        }
			        
			        else if(styleindex ==16) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p16);
			        }
			        else if(styleindex ==17) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p17);
			        }
			        else if(styleindex ==18) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p18);
			        }
			        else if(styleindex ==19) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p19);
			        }
			        else if(styleindex ==20) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p20);
			        }
			        else if(styleindex ==21) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p21);
			        }
			        
			        else if(styleindex ==22) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p22);
			        }
			        else if(styleindex ==23) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p23);
			        }
			        else if(styleindex ==24) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p24);
			        }
			        
			        else if(styleindex ==25) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p25);
			        }
			        else if(styleindex ==26) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p26);
			        }
			        else if(styleindex ==27) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p27);
			        }
			        else if(styleindex ==28) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p28);
			        }
			        else if(styleindex ==29) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p29);
			        }
			        
			        else if(styleindex ==30) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p30);
			        }
			        else if(styleindex ==31) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p31);
			        }
			        else if(styleindex ==32) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p32);
			        }
			        
			        else if(styleindex ==33) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p33);
			        }
			        else if(styleindex ==34) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p34);
			        }
			        else if(styleindex ==35) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p35);
			        }
			        else if(styleindex ==36) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p36);
			        }
			        else if(styleindex ==37) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p37);
			        }
			        else if(styleindex ==38) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p38);
			        }
			        else if(styleindex ==39) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p39);
			        }
			        else if(styleindex ==40) {

			        	brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p40);
			        }
			        
			        try
					{
						// Every brush is resized to 60x60 px with filtering, whatever the
						// drawable's own size, so stamps keep one size across all styles.
						brushBitmap =Bitmap.createScaledBitmap(brushBitmap,60,60, true);
					}
					catch(Exception exp)
					{
						
					}
				
			}
			
			@Override
			public void onDraw(Canvas canvas){
				
				canvas.drawBitmap(paintBitmap, 0, 0, mPaint);
				
			    // Filling the screen canvas white lets each frame start empty before the replay.
			    // The same fill on paintCanvas wipes old stamps from the saved bitmap before they
			    // are stamped again, so both end up with the same picture.
			    canvas.drawColor(Color.WHITE);
			    paintCanvas.drawColor(Color.WHITE);
			    // A stamp's top-left corner sits at the touch point, not its center. A touch at
			    // (100, 200) with the 60x60 brush covers x 100 to 160 and y 200 to 260. Each
			    // redraw replays every point, so its cost grows with the size of mypoints.
			    for (PointF point : mypoints) {
			    	canvas.drawPoint(point.x, point.y, mPaint);		
			    	// Stamps always use the current brushBitmap, so after a new brush is picked,
			    	// all earlier stamps also change at the next redraw, both on screen and in
			    	// paintBitmap.
			    	canvas.drawBitmap(brushBitmap, point.x, point.y, mPaint);
			    	paintCanvas.drawBitmap(brushBitmap, point.x, point.y, mPaint);
			    }
				
			}
			
			@Override
			public boolean onTouchEvent(MotionEvent event) {
			    // Down, move and up events each add a point, so a drag leaves stamps spaced by how
			    // far the finger moved between events. The list is only emptied when delete
			    // restarts the activity.
			    mypoints.add(new PointF(event.getX(), event.getY()));
			          invalidate();
			          // Returning true claims the gesture, so the view keeps receiving the move
			          // and up events that follow a down.
			          return true;
			}
		}
	 public void lovepaintstyle(View v){
			
			// Shows the picker panel. Each stN handler hides it again after switching the brush.
			lineLayout.setVisibility(View.VISIBLE);
		}
    public void saveit(View v){
    	
 		// This saves the off-screen paintBitmap, which holds the white background plus every
 		// stamp, not a capture of the view itself.
 		saveBitmap(paintBitmap);	
 		
    }
   /**
    * Defaults to 1 when the intent has no extras. onCreate may overwrite it, and loadBrush updates
    * it on every pick.
    */
   public int styleindex=1;
   /**
    * st1 to st40 each pass their own number to loadBrush and then hide the picker. loadBrush does
    * not redraw, so the new brush shows at the next invalidate, which the next touch triggers.
    */
   public void st1(View v){
			
		   loadBrush(1);
		   
			lineLayout.setVisibility(View.INVISIBLE);
		   
		}
	
	public void st2(View v){
		
		loadBrush(2);
		lineLayout.setVisibility(View.INVISIBLE);
	}
public void st3(View v){
						
				loadBrush(3);
				lineLayout.setVisibility(View.INVISIBLE);
				
			}

public void st4(View v){
	loadBrush(4);
	lineLayout.setVisibility(View.INVISIBLE);
	
		}

public void st5(View v){
	loadBrush(5);
		lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st6(View v){
	loadBrush(6);
		lineLayout.setVisibility(View.INVISIBLE);
		
	}

public void st7(View v){
	loadBrush(7);
		lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st8(View v){
	loadBrush(8);
		lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st9(View v){
	loadBrush(9);
		lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st10(View v){
	loadBrush(10);
		lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st11(View v){
	loadBrush(11);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st12(View v){
	loadBrush(12);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st13(View v){
	loadBrush(13);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st14(View v){
	loadBrush(14);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st15(View v){
	loadBrush(15);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st16(View v){
	loadBrush(16);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st17(View v){
	loadBrush(17);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st18(View v){
	loadBrush(18);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st19(View v){
	loadBrush(19);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st20(View v){
	loadBrush(20);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st21(View v){
	loadBrush(21);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st22(View v){
	loadBrush(22);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st23(View v){
	loadBrush(23);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st24(View v){
	loadBrush(24);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st25(View v){
	loadBrush(25);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st26(View v){
	loadBrush(26);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st27(View v){
	loadBrush(27);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st28(View v){
	loadBrush(28);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st29(View v){
	loadBrush(29);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st30(View v){
	loadBrush(30);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st31(View v){
	loadBrush(31);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st32(View v){
	loadBrush(32);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st33(View v){
	loadBrush(33);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st34(View v){
	loadBrush(34);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st35(View v){
	loadBrush(35);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st36(View v){
	loadBrush(36);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st37(View v){
	loadBrush(37);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st38(View v){
	loadBrush(38);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
public void st39(View v){
	loadBrush(39);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
/**
 * 40 is the highest index that loadBrush and the PaintView constructor map to a drawable.
 */
public void st40(View v){
	loadBrush(40);
	
	lineLayout.setVisibility(View.INVISIBLE);
		
	}
	/**
	 * Used only until PaintView's constructor replaces them with the display size.
	 */
	public int screenWidth = 480,screenHeight=800;
	/**
	 * Null until PaintView's constructor runs, and replaced whenever a new PaintView is built.
	 */
	public Bitmap paintBitmap;
	public Canvas paintCanvas;
	
   /**
    * Writes a JPEG at quality 100, named app_filename + epoch milliseconds + ".jpg", then
    * registers it with MediaStore. A failure shows a toast and keeps the painting open.
    */
   public void saveBitmap(Bitmap bitmap) {

		try
		{
			// The name is the string resource followed by the current epoch milliseconds and
			// ".jpg", so successive saves get distinct names.
			String fname = String.valueOf(Calendar.getInstance().getTimeInMillis()) ;
			  
	    	fname=getString(R.string.app_filename)+fname + ".jpg";
	    	File file;
	         // Below Android 11 (VERSION_CODES.R) the folder comes from
	         // StorageFolders.getCardMakerFolder(); from 11 on it comes from getCardsFolder, which
	         // takes this activity as a Context.
	         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ){
	        	
	        	 file = StorageFolders.getCardMakerFolder();
	        	 file = new File (file, fname);
		    	   
	         }
	         else {
	        	 
	        	 file = StorageFolders.getCardsFolder(this);
	        	  file = new File ( file, fname);
		    	   
	         }

	    	// FileOutputStream creates the file, or truncates an existing one. If the folder
	    	// cannot be written, it throws and the catch below shows the toast.
	    	FileOutputStream fos = new FileOutputStream(file);
	        // Quality 100 is JPEG's highest setting. JPEG keeps no alpha, which suits this bitmap
	        // because onDraw fills it white before stamping.
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	        fos.flush();
	        fos.close();
	        
	        // The title and description passed to MediaStore are both the file name. An exception
	        // here also leads to the toast, even though the file has already been written.
	        MediaStore.Images.Media.insertImage(getContentResolver(),
	        		file.getAbsolutePath(),file.getName(),file.getName());
		}
		catch (Exception crash)
		{
			Toast.makeText(this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
			return;
		}
		// Runs only after a successful save: this activity closes and FrLoadTree opens.
		finish();
		// FrLoadTree is started with no extras, after finish has marked this activity to close.
		startActivity(new Intent(this, FrLoadTree.class));
		
	

}
   /**
    * Clears the drawing by relaunching the activity with its original intent. The new instance
    * reads "paramName" again, so a brush picked through loadBrush is replaced by the intent's
    * brush, or by p1 when there are no extras.
    */
   public void delete(View v)
	{   LinearLayout lv=(LinearLayout)findViewById(R.id.yearbg);
	  
	    View deleteView=new PaintView(this);
	    deleteView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		finish();
		// finish only requests closing, so this instance can still start its replacement with the
		// same intent and extras.
		startActivity(this.getIntent());
		
		
	}
   
   /**
    * Set by the PaintView constructor and by loadBrush, and read by onDraw. It is replaced
    * wholesale and never drawn into.
    */
   public Bitmap  brushBitmap;
   /**
    * The parameter hides the field of the same name, so this.styleindex is needed to store it. An
    * index outside 1 to 40 leaves the current brush in place; it is then rescaled to the same
    * 60x60 size.
    */
   public void loadBrush(int styleindex)
   {
    this.styleindex=styleindex;      
	
  // Each match decodes a fresh drawable, so the 60x60 scaling below never compounds across
  // repeated picks.
  if(styleindex ==1) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p1);
    } else if(styleindex ==2) {     
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p2);
    } else if(styleindex == 3) {        	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p3);
    } else if(styleindex == 4) {      
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p4);
    } else if(styleindex ==5) {      
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p5);
    } else if(styleindex == 6) {      
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p6);
    } else if(styleindex ==7) {      
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p7);
    } else if(styleindex ==8) {       
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p8);
    }
    else if(styleindex ==9) {       
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p9);
    }
    else if(styleindex ==10) {       
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p10);
    }
    else if(styleindex ==11) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p11);
    }
    else if(styleindex ==12) {       
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p12);
    }
    else if(styleindex ==13) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p13);
    }
    else if(styleindex ==14) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p14);
    }
    else if(styleindex ==15) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p15);
    }
    
    else if(styleindex ==16) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p16);
    }
    else if(styleindex ==17) {      
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p17);
    }
    else if(styleindex ==18) {       
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p18);
    }
    else if(styleindex ==19) {       
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p19);
    }
    else if(styleindex ==20) {      
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p20);
    }
    else if(styleindex ==21) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p21);
    }
    
    else if(styleindex ==22) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p22);
    }
    else if(styleindex ==23) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p23);
    }
    else if(styleindex ==24) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p24);
    }
    
    else if(styleindex ==25) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p25);
    }
    else if(styleindex ==26) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p26);
    }
    else if(styleindex ==27) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p27);
    }
    else if(styleindex ==28) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p28);
    }
    else if(styleindex ==29) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p29);
    }
    
    else if(styleindex ==30) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p30);
    }
    else if(styleindex ==31) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p31);
    }
    else if(styleindex ==32) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p32);
    }
    
    else if(styleindex ==33) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p33);
    }
    else if(styleindex ==34) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p34);
    }
    else if(styleindex ==35) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p35);
    }
    else if(styleindex ==36) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p36);
    }
    else if(styleindex ==37) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p37);
    }
    else if(styleindex ==38) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p38);
    }
    else if(styleindex ==39) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p39);
    }
    else if(styleindex ==40) {       	
        brushBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.p40);
    }
    try
	{
		// Uses the same 60x60 size as the PaintView constructor, so switching brushes keeps the
		// stamp size.
		brushBitmap =Bitmap.createScaledBitmap(brushBitmap,60,60, true);
	}
	catch(Exception exp)
	{
		
	}

}
    /**
     * Back opens a yes/no dialog instead of closing the activity. Because the method returns true
     * for every key code, all key presses stop here and the default Back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
        // The Back button asks whether to save the painting
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Hey want to save Love painting");

            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	 try {
                	
            		 // On success, saveBitmap itself finishes this activity and opens FrLoadTree.
            		 // On failure it shows a toast and the painting stays open.
            		 saveBitmap(paintBitmap);
                 } catch (Exception c)
                 {
                	 
                 }
            }
            });

            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	 try {
                	
            	     // Closes without saving, so the points and paintBitmap are discarded.
            	     DrawonPathMainActivity.this.finish();
                    } catch (Exception c)
                    {
                    	 
                    }
                  }
            });

            // show returns at once; the button listeners run later, when the user taps one.
            alert.show();
             	
           
        }
    
	    return true;
    }
}
