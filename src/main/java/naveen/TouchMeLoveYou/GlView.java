/*
 * Custom view for glow-style finger drawing and erasing. Each stroke is built in currentPath and
 * painted twice: a thin white core with strokePaint and a wider colored halo with glowPaint. When
 * the finger lifts, the stroke is committed onto an offscreen bitmap that onSizeChanged creates,
 * and onDraw shows both the stroke in progress and that bitmap. In erase mode both paints use a
 * CLEAR transfer mode, and each move segment is drawn straight into the bitmap, making those
 * pixels transparent. Brush width, eraser width, brush style and the random-color flag are static
 * GlowActivity fields read on each touch. setMode, setColor and clearCanvas let the hosting screen
 * change the view's state.
 */
package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class GlView extends View implements View.OnTouchListener{
	public Path currentPath;
	public ArrayList<Path> paths = new ArrayList<Path>();
    public ArrayList<Path> savedPaths = new ArrayList<Path>();
	public Paint strokePaint,glowPaint;
	public float lastX;
	public float lastY;
	/**
	 * Offscreen layer that holds every committed stroke; canvas draws into it. onSizeChanged
	 * replaces both whenever the view size changes, which discards strokes drawn before the
	 * change.
	 */
	public Bitmap bitmap; 
	public Canvas canvas;
	public static final int MODE_TRACE = 1;
	public static final int MODE_ERASE = 2;
	public int mode = MODE_TRACE;
	public PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	
	/**
	 * Palette for random colors; each pick chooses one entry uniformly.
	 */
	public int[] colors = new int[]{
			Color.CYAN,
			Color.BLUE,
			Color.RED,
			Color.YELLOW,
			Color.GREEN,
			Color.MAGENTA,
	};
	
	
	public GlView(Context context, AttributeSet attrs) {
		super(context,attrs);
		// Color.alpha(0) evaluates to 0, a fully transparent color, so the view starts with no
		// background fill.
		setBackgroundColor(Color.alpha(0));
		
		setFocusable(true);
		setFocusableInTouchMode(true);
		// The view registers itself as its own touch listener, so onTouch below receives its
		// gestures.
		setOnTouchListener(this);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(5);
		
		glowPaint = new Paint();
		// set copies every setting of the core paint, so the halo starts identical to it and then
		// differs only in color and in width (10 against 5).
		glowPaint.set(strokePaint);
		glowPaint.setColor(Color.YELLOW);
		glowPaint.setStrokeWidth(10);
		glowPaint.setAntiAlias(true);
		glowPaint.setDither(true);
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
                 
		currentPath = new Path();
		paths.add(currentPath);
		// The cast requires the view to be inflated with an Activity context.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);

	}
	
	public void setBgColor(int color)
	{
		setBackgroundColor(color);
	}
	public void setBgImage( Drawable background)
	{
		setBackgroundDrawable(background);
	}
	public void clearCanvas()
	 {
		
	       paths.clear();
	       savedPaths.clear();
            // This needs the bitmap that onSizeChanged creates. Drawing with CLEAR mode sets every
            // pixel to transparent, wiping all committed strokes.
            Canvas clearcanvas=new Canvas(bitmap);
            clearcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	        invalidate();    
	  }
	
	public boolean setMode(int mode) {
        // Returns false when the mode is already set, so callers can tell whether anything
        // switched.
        if(mode == this.mode) {
                return false;
        }
        this.mode = mode;
        switch(mode)
        {
	        case MODE_TRACE:
	                // Returns both paints to normal painting; alpha 255 undoes the 0 that erase
	                // mode sets.
	                strokePaint.setXfermode(null);
	                glowPaint.setXfermode(null);
	                strokePaint.setAlpha(255);
	                glowPaint.setAlpha(255);
	                break;
	        case MODE_ERASE:
	        	
                   // With CLEAR, anything drawn with these paints removes the bitmap pixels
                   // underneath, and the blur of 15 softens the eraser's edge.
                   strokePaint.setXfermode(clearXfermode);
                   glowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                   glowPaint.setXfermode(clearXfermode);
                 
	                strokePaint.setAlpha(0);
	                glowPaint.setAlpha(0);
	           
	                break;
	        }
        return true;
	}
	
	public int getColor() {
		// The glow paint carries the brush color, while the core paint stays white.
		return glowPaint.getColor();
	}
	
	@Override
    public void onDraw(Canvas canvas) {
		// The stroke in progress is painted first, and the committed bitmap is drawn over it.
		canvas.drawPath(currentPath, strokePaint);
		canvas.drawPath(currentPath, glowPaint);
        canvas.drawBitmap(bitmap,0,0,null);
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// ARGB_8888 keeps an alpha channel, which the transparent and erased areas need.
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
	}
	
	
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// rainbow style: pick a random color on every touch event
		if(GlowActivity.brushStyle==6)
		{
			 if(GlowActivity.randomColors)
			   {
			   Random rnd = new Random();
			   int color = colors[rnd.nextInt(colors.length)];
			   		glowPaint.setColor(color);
			   }
				else glowPaint.getColor();
			}
		switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	if(GlowActivity.randomColors)
        {
        Random rnd = new Random();
        int color = colors[rnd.nextInt(colors.length)];
        glowPaint.setColor(color);
        }
        	else glowPaint.getColor();
        	
        	// In erase mode, each new stroke puts both paints back into CLEAR with zero alpha, and
        	// the glow takes the eraser width. Otherwise the glow takes the brush width.
        	if(mode == MODE_ERASE)
        	{
        		 strokePaint.setXfermode(clearXfermode);
                 glowPaint.setXfermode(clearXfermode);
                 strokePaint.setAlpha(0);
                 glowPaint.setAlpha(0);
                
                 glowPaint.setStrokeWidth(GlowActivity.eraserWidth);
        	}
        	else 
        		glowPaint.setStrokeWidth(GlowActivity.brushWidth); 
        	
        	// The brush style picks the blur type: 1 INNER, 2 SOLID, 3 and 5 NORMAL, 4 OUTER, and
        	// 6 random colors. Half the brush width chooses between fixed and width-scaled values.
        	// For example, width 30 gives 15, which is not below 10, so style 4 sets a core 15
        	// wide with an outer blur of 15. Width 18 gives 9, so style 4 uses a core of 2 and a
        	// blur of 5. For styles 1 and 2, both branches set the same values.
        	if(GlowActivity.brushStyle==1)
           {
           if(GlowActivity.brushWidth/2<10){
        	   strokePaint.setStrokeWidth(5);  
              strokePaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.INNER));
              glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.INNER));
        	} else {
        		strokePaint.setStrokeWidth(5);
        		 strokePaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.INNER));
        		 glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.INNER));
        	}}
        	
        else if(GlowActivity.brushStyle==2)
        {Log.v("bhsffffvcvvcvcvcv", "");
          if(GlowActivity.brushWidth/2<10){
        	  strokePaint.setStrokeWidth(5);
             strokePaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
             glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.SOLID));
       	} else {
       		strokePaint.setStrokeWidth(5);
       		 strokePaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
       		 glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.SOLID));
       	}
        }
        
        else if(GlowActivity.brushStyle==4)
        {
         if(GlowActivity.brushWidth/2<10){
            strokePaint.setStrokeWidth(2);
            glowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));
       	} else {
       		 strokePaint.setStrokeWidth(GlowActivity.brushWidth/2);
       		 glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.OUTER));
       	}
        }
        else if(GlowActivity.brushStyle==3)
        {
            if(GlowActivity.brushWidth/2<10){
            	strokePaint.setStrokeWidth(5); 
                	strokePaint.setMaskFilter(new BlurMaskFilter(1 ,BlurMaskFilter.Blur.NORMAL));
             glowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
          	} else {
          		 strokePaint.setStrokeWidth(5); 
          		strokePaint.setMaskFilter(new BlurMaskFilter(1 ,BlurMaskFilter.Blur.NORMAL));
          		 glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.NORMAL));
          	}
        }
        
        else if(GlowActivity.brushStyle==5)
        {
         if(GlowActivity.brushWidth/2<10){
        	 // Below the threshold, style 5 leaves the core width unchanged and blurs both paints
        	 // by 15.
        	 strokePaint.setMaskFilter(new BlurMaskFilter(15 ,BlurMaskFilter.Blur.NORMAL));
             glowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
          	} else {
          		 strokePaint.setStrokeWidth(GlowActivity.brushWidth); 
          		strokePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2 ,BlurMaskFilter.Blur.NORMAL));
          		 glowPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushWidth/2, BlurMaskFilter.Blur.NORMAL));
          	}
        }
       
        else if(GlowActivity.brushStyle==6)
        {
                  // Choosing style 6 sets randomColors to true, and no code in this view sets it
                  // back to false, so later strokes keep random colors even after a different
                  // style is chosen.
                  GlowActivity.randomColors = true;
                  Log.v("bhsffffvcvvcvcvcv", "");
        }
        
        // reset drops the previous stroke's geometry, and moveTo starts the new stroke at the
        // touch point.
        currentPath.reset();
        currentPath.moveTo(x, y);
        
        lastX = x;
        lastY = y;
             
        break;
    case MotionEvent.ACTION_MOVE:           
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        
        // Moves under 4 pixels on both axes are skipped, which avoids tiny jittery segments.
        // Example: from (0,0) to (10,2), dx is 10, so quadTo uses (0,0) as the control point and
        // ends at the midpoint (5,1), rounding the corner.
        if(dx >= 4 || dy >= 4) {
        
                currentPath.quadTo(lastX, lastY, (x + lastX) /2, (y + lastY) /2);
                
                lastX = x;
                lastY = y;
        }
        
        // while erasing, apply each segment to the bitmap right away
        if(mode == MODE_ERASE) {
                // Each erase segment resets the glow blur to 15 whatever the brush style set,
                // draws the short piece into the bitmap, and restarts the path at the finger. This
                // makes erasing visible at once rather than only when the finger lifts.
                BlurMaskFilter bmf = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
                glowPaint.setMaskFilter(bmf);
                currentPath.lineTo(lastX, lastY);
                canvas.drawPath(currentPath, strokePaint);
                canvas.drawPath(currentPath, glowPaint);
                currentPath.reset();
                currentPath.moveTo(x, y);
        }
     
        break;
    case MotionEvent.ACTION_UP:
        // On lift the stroke ends with a line to the last accepted point and is committed to the
        // bitmap. A fresh Path then replaces it, so the committed stroke is no longer edited.
        currentPath.lineTo(lastX, lastY);
        canvas.drawPath(currentPath, strokePaint);
        canvas.drawPath(currentPath, glowPaint);
        currentPath.reset();
       
        currentPath = new Path();
        paths.add(currentPath);
        break;
    default:
        // Other actions, such as cancel, skip the redraw but still consume the event.
        return true;
        }
        invalidate();
		return true;
	}

	public void setColor(int color) {
		// Only the halo color changes; strokePaint stays white.
		glowPaint.setColor(color);
		
	}
	
	
}
