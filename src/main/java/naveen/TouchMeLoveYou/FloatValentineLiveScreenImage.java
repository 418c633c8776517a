/*
 * Draws one bitmap as a small floating overlay window that cannot be focused or touched, placed at
 * a random spot on the screen. The first constructor does all the work: it maps transparency to a
 * window alpha, sets the image, decodes six frame bitmaps into a static array shared by every
 * instance, builds the window parameters and adds itself to the window manager. The other two
 * constructors only pass to the superclass, so a view made through them is never added as a window
 * and loads no frames.
 */
package naveen.TouchMeLoveYou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

public class FloatValentineLiveScreenImage extends AppCompatImageView {
    public Bitmap image;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager.LayoutParams attachedParams;
    /**
     * Only the first constructor overwrites this; views built by the other constructors keep 0.3.
     */
    public float alpha = 0.3f;
    public int randomX,randomY;
    @SuppressLint("WrongConstant")
    public  FloatValentineLiveScreenImage(Context context, Bitmap image, int transparency, int size) {
        super(context, null);
        // transparency 1 to 9 gives alpha transparency / 10, for example 4 gives 0.4. Any other
        // value, including 0 and 10, gives fully opaque 1.0.
        if(transparency == 2)
        {
        	alpha = 0.2f;
        }
        else if(transparency == 3)
        {
        	alpha = 0.3f;
        }
        else if(transparency == 4)
        {
        	alpha = 0.4f;
        }
        else if(transparency == 5)
        {
        	alpha = 0.5f;
        }
        else if(transparency == 6)
        {
        	alpha = 0.6f;
        }
        else if(transparency == 7)
        {
        	alpha = 0.7f;
        }
        else if(transparency == 1)
        {
        	alpha = 0.1f;
        }
        else if(transparency == 9)
        {
        	alpha = 0.9f;
        }
        else if(transparency == 8)
        {
        	alpha = 0.8f;
        }
        else 
        {
        	alpha = 1.0f;
        }
    	
    	
        this.image = image;
        setImageBitmap(image);
        
        // Every call replaces the shared static array with six newly decoded bitmaps, so all
        // instances see the frames from the latest construction.
        frames = new  Bitmap[6];
        frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ma1);
		frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ma2);
		frames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ma3);
		frames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.ma4);
		frames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.ma5);
		frames[5] = BitmapFactory.decodeResource(getResources(), R.drawable.ma6);
        // Android O and later need TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // releases use TYPE_TOAST.
        int mLayoutFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_TOAST;
        windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        // NOT_FOCUSABLE and NOT_TOUCHABLE let keys and touches reach whatever is underneath, and
        // LAYOUT_IN_SCREEN places the window relative to the full screen.
        layoutParams = new WindowManager.LayoutParams(
        		WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, mLayoutFlag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With TOP and LEFT gravity, the x and y set below are pixel offsets from the top-left
        // corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        
            // The bound must be positive or nextInt throws. On a 1080 by 1920 portrait screen with
            // a size of 100, x is 0 to 1029 and y is 0 to 1919, so at least half of each window
            // starts on screen, and it can run past the bottom edge.
            randomX = new Random().nextInt(displayMetrics.widthPixels-size/2);
            randomY = new Random().nextInt(displayMetrics.heightPixels);
        
        layoutParams.x = randomX;
        layoutParams.y = randomY;
        layoutParams.height = size;
        layoutParams.width = size;
        layoutParams.alpha = alpha;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

        // The view adds itself as a window during construction, so on Android O and later the
        // caller needs overlay permission first; attachedParams then refers to the same params
        // object, not a copy.
        windowManager.addView(this, layoutParams);
        attachedParams = layoutParams;
    }
    /**
     * Static, so shared by all instances and null until the first constructor runs.
     */
    public static Bitmap[] frames ;
    public int frameIndex= 1;

    public FloatValentineLiveScreenImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatValentineLiveScreenImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
