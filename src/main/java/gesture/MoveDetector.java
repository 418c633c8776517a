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
		PointF focus = focus(event);
		if (focus == null)
			return false;
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			focusDelta.set(focus.x - lastFocus.x, focus.y - lastFocus.y);
			listener.onMove(this);
		} else {
			focusDelta.set(0, 0);
		}
		lastFocus.set(focus);
		return true;
	}

	/**
	 * The centre of the fingers that stay down, or null when none does. A lifting finger still
	 * counts in its event, so it is left out.
	 */
	public static PointF focus(MotionEvent event) {
		int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i == skip)
				continue;
			x += event.getX(i);
			y += event.getY(i);
			n++;
		}
		return n == 0 ? null : new PointF(x / n, y / n);
	}

	public static class SimpleOnMoveGestureListener {
		public void onMove(MoveDetector detector) {
		}
	}
}
