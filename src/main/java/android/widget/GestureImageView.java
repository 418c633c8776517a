/*
 * Drags the image with one finger and pinch-zooms it with two by editing a copy of the image
 * matrix on each MOVE event. Every event records the centre of the fingers and the spread of the
 * first two pointers. The next MOVE then applies only the change since that event.
 */
package android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import gesture.MoveDetector;

/**
 * The photo view of the frame editors (iv_gesture): one finger drags its image, two fingers
 * pinch-zoom it about their midpoint.
 */
public class GestureImageView extends ImageView {
	/**
	 * Focus and spread from the previous event; a lastSpan of 0 means there is no spread to scale
	 * against.
	 */
	private float lastX, lastY, lastSpan;

	public GestureImageView(Context context) {
		this(context, null);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// setImageMatrix only positions the drawable under the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		PointF focus = MoveDetector.focus(event);
		if (focus == null)
			return true;
		// A lifting finger still appears in its ACTION_POINTER_UP event, so it is left out of the
		// count.
		int fingers = event.getPointerCount() - (action == MotionEvent.ACTION_POINTER_UP ? 1 : 0);
		float span = fingers > 1 ? (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) : 0;
		if (action == MotionEvent.ACTION_MOVE) {
			Matrix matrix = new Matrix(getImageMatrix());
			matrix.postTranslate(focus.x - lastX, focus.y - lastY);
			if (fingers > 1 && lastSpan > 0)
				matrix.postScale(span / lastSpan, span / lastSpan, focus.x, focus.y);
			setImageMatrix(matrix);
		}
		lastX = focus.x;
		lastY = focus.y;
		// Zeroed after a lift so the next MOVE only translates, instead of scaling against a
		// spread measured with a different pair of fingers.
		lastSpan = action == MotionEvent.ACTION_POINTER_UP ? 0 : span;
		return true;
	}
}
