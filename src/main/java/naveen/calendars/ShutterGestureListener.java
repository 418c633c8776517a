/*
 * Handles gestures for CldrShutterActivity's lock overlay, and the double-tap and fling handlers
 * cast the listener to that activity. A double tap removes the activity's lockView and finishes
 * it. A fling within maxSwipeOffset that beats the speed and distance limits reports a direction
 * code through onSwipe, and a vertical fling also finishes the activity and removes overlayLayout.
 * None of this runs unless touch events are fed to detector.
 */
package naveen.calendars;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public final class ShutterGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public static interface ShutterActionListener
    {
    }

    /**
     * Distances are in pixels and velocity in pixels per second; a fling counts only past 100 px
     * at over 100 px/s and is dropped if either axis moved more than 1050 px.
     */
    public int minSwipeDistance = 100;
    public int maxSwipeOffset = 1050;
    public int minSwipeVelocity = 100;
    public int touchMode = 2;
    public boolean enabled = true;
    public ShutterActionListener listener;
    public GestureDetector detector;
    public Activity activity;
    public boolean singleTapped = false;
    public WindowManager windowManager;
    public RelativeLayout overlayLayout;

    public ShutterGestureListener(Activity activity, ShutterActionListener listener,WindowManager windowManager,RelativeLayout overlayLayout) {
        this.activity = activity;
        this.detector = new GestureDetector(activity,this);
        this.listener = listener;
        this.windowManager = windowManager;
        this.overlayLayout = overlayLayout;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
    	// Removes lockView through the shutter's own windowManager, not the one passed to this
    	// listener.
    	CldrShutterActivity shutter = (CldrShutterActivity)listener;
    	shutter.windowManager.removeView(shutter.lockView);
    	shutter.finish();

    	return true;
    }
    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return true;
    }
    @Override
    public boolean onFling(MotionEvent e1,MotionEvent e2,float vX,float vY) {
        float diffAbsX = Math.abs(e1.getX()-e2.getX());
        float diffAbsY = Math.abs(e1.getY()-e2.getY());

        if ((diffAbsX > this.maxSwipeOffset) || (diffAbsY > this.maxSwipeOffset)) {
            return false;
        }

        vX = Math.abs(vX);
        vY = Math.abs(vY);
        boolean result = false;
        // The horizontal case is tested first, so a diagonal fling that meets both limits counts
        // as horizontal: leftward reports 3, rightward reports 4, and the activity stays open.
        if ((vX > this.minSwipeVelocity) && (diffAbsX > this.minSwipeDistance)) {
            if (e1.getX() > e2.getX()) {

                ((CldrShutterActivity)this.listener).onSwipe(3);
            } else {

                ((CldrShutterActivity)this.listener).onSwipe(4);
            }
            result = true;
        } else if ((vY > this.minSwipeVelocity) && (diffAbsY > this.minSwipeDistance)) {
            if (e1.getY() > e2.getY()) {

                ((CldrShutterActivity)this.listener).onSwipe(1);

            } else {

                ((CldrShutterActivity)this.listener).onSwipe(2);
            }
            activity.finish();
            windowManager.removeView(overlayLayout);
            result = true;
        }
        return result;
    }
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Only in touchMode 2 is the tap dispatched back to the activity, with its action code
        // replaced.
        if (this.touchMode == 2) {
            // send a touch event
            e.setAction(-13);
            this.activity.dispatchTouchEvent(e);
        }
    return false;
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Records that a tap lifted; returning false leaves the event unconsumed.
        this.singleTapped = true;
    return false;
    }


}
