package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Reports how far the centre of the touching fingers moved: focusDelta holds the move since the
 * previous MOVE event, and a finger going down or up starts the measure afresh.
 */
public class MoveDetector {
	public final PointF focusDelta = new PointF();
	private final SimpleOnMoveGestureListener listener;
	private final PointF lastFocus = new PointF();

	public MoveDetector(Context context, SimpleOnMoveGestureListener listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// A lifting finger still counts in this event, so it is left out of the new centre.
		int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i == skip)
				continue;
			x += event.getX(i);
			y += event.getY(i);
			n++;
		}
		if (n == 0)
			return false;
		x /= n;
		y /= n;
		if (action == MotionEvent.ACTION_MOVE) {
			focusDelta.set(x - lastFocus.x, y - lastFocus.y);
			listener.onMove(this);
		} else {
			focusDelta.set(0, 0);
		}
		lastFocus.set(x, y);
		return true;
	}

	public static class SimpleOnMoveGestureListener {
		public void onMove(MoveDetector detector) {
		}
	}
}
