package android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The photo view of the frame editors (iv_gesture): one finger drags its image, two fingers
 * pinch-zoom it about their midpoint.
 */
public class GestureImageView extends ImageView {
	private float lastX, lastY, lastSpan;

	public GestureImageView(Context context) {
		this(context, null);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != skip) {
				x += event.getX(i);
				y += event.getY(i);
				n++;
			}
		}
		if (n == 0)
			return true;
		x /= n;
		y /= n;
		float span = n > 1 ? (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) : 0;
		if (action == MotionEvent.ACTION_MOVE) {
			Matrix matrix = new Matrix(getImageMatrix());
			matrix.postTranslate(x - lastX, y - lastY);
			if (n > 1 && lastSpan > 0)
				matrix.postScale(span / lastSpan, span / lastSpan, x, y);
			setImageMatrix(matrix);
		}
		lastX = x;
		lastY = y;
		lastSpan = skip < 0 ? span : 0;
		return true;
	}
}
