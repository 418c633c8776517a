package gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports the turn of the line through the first two fingers. getAngle() is the previous angle
 * less the current one, in degrees, so a clockwise turn on screen gives a negative value.
 */
public class RotateDetector {
	private final SimpleOnRotateGestureListener listener;
	private float lastAngle, angle;

	public RotateDetector(Context context, SimpleOnRotateGestureListener listener) {
		this.listener = listener;
	}

	public float getAngle() {
		return angle;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (event.getPointerCount() < 2)
			return false;
		float current = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			angle = lastAngle - current;
			// The angle jumps by 360 where atan2 wraps; the turn is the short way round.
			if (angle > 180)
				angle -= 360;
			else if (angle < -180)
				angle += 360;
			listener.onRotate(this);
		}
		lastAngle = current;
		return true;
	}

	public static class SimpleOnRotateGestureListener {
		public void onRotate(RotateDetector detector) {
		}
	}
}
