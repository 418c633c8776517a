/*
 * Shows one image file at a time from a path array passed in the launching Intent. onCreate reads
 * the "pos" index and "patharr" array from the extras, decodes that path into the ImageView, and
 * attaches three button listeners that all share the position field. Next and prev move position
 * and decode the new path. Share sends the file that position currently selects.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/*
 * Shows one image from a list of file paths. The image is changed using the
 * next and prev buttons and can be shared with the share button.
 */

@SuppressWarnings("deprecation")
public class GaleryListImageshow extends Activity {

	public String paths[];
	public Button nextButton;
	public Button prevButton;
	public Button shareButton;
	public ImageView imageView;
	public int position;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galeryimage_zoomdialog);
		shareButton = (Button) findViewById(R.id.bt);		
		imageView = (ImageView) findViewById(R.id.imageView1);		
		nextButton = (Button) findViewById(R.id.next);
		prevButton = (Button) findViewById(R.id.prev);
		
	
		Bundle extras = getIntent().getExtras(); 
				
		 if (extras != null) {
			 // "pos" must be a valid index into "patharr", because the first decode below reads
			 // paths[position] without a bounds check.
			 position = extras.getInt("pos");
			 paths = extras.getStringArray("patharr");
		    }
		 
		Bitmap myBitmap = BitmapFactory.decodeFile( paths[position]);
		 
		imageView.setImageBitmap(myBitmap);

		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				Intent i=new Intent("android.intent.action.SEND");
	    		  i.setType("image/*");
	    		  i.putExtra("android.intent.extra.STREAM", Uri.parse("file://"+paths[position]));
	    		  startActivity(Intent.createChooser(i,"Share Image!"));
	    		  
			}
		});
		
		
			   nextButton.setOnClickListener(new View.OnClickListener() {      
			   
			              public void onClick(View v) {
			         
			                  // Trace with 3 paths at position 2: the guard passes, position
			                  // becomes 3, and paths[3] throws ArrayIndexOutOfBoundsException. The
			                  // catch then resets position to 0 and shows the first image, so next
			                  // wraps around.
			                  if(position < paths.length) {
			                	  try {
			                	  position+=1;
			                     
			                      Bitmap myBitmap = BitmapFactory.decodeFile( paths[position]);
			                      
			                      imageView.setImageBitmap(myBitmap);
			                        
			                      } catch(Exception e) {
			                    	  // past the last image: start again from the first one
			                    	  position = 0;
			                    	  Bitmap myBitmap = BitmapFactory.decodeFile( paths[0]);
			                            imageView.setImageBitmap(myBitmap);
			                      } }
			                  }
			     
			              });
			     
			              prevButton.setOnClickListener(new View.OnClickListener() {
			            	  
			                  public void onClick(View v) {
			      
			                      
			                      // Unlike next, prev stops at index 0 and does not wrap, so
			                      // pressing it on the first image does nothing.
			                      if(position > 0) {
			                          position -=1;
			                          
			                          Bitmap myBitmap = BitmapFactory.decodeFile( paths[position]);
			                          
			                          imageView.setImageBitmap(myBitmap);
			                      }
			                      
			                  }
			      
			              });
				
		}
}
