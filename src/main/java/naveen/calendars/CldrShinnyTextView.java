/*
 * Draws the text normally, then paints a grey-white-grey gradient over it with SRC_IN so only
 * pixels already covered by glyphs change colour. onSizeChanged rebuilds the overlay drawable and
 * a repeating animator whose updates move the gradient stops and invalidate the view.
 * onDetachedFromWindow cancels the animator.
 */
package naveen.calendars;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * TextView with a bright band that sweeps left to right across the text and repeats until the view
 * is detached.
 */
public class CldrShinnyTextView extends TextView {
	/**
	 * Half-width of the bright band as a fraction of the view width, so 0.3 gives a band spanning
	 * 0.6 of the width.
	 */
	public float shimmerWidth = 0.3f;

	public PaintDrawable shimmerDrawable;
	public ValueAnimator shimmerAnimator;
	public float shimmerPosition;

	public CldrShinnyTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CldrShinnyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// A software layer gives SRC_IN the view's drawn text as its destination.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

	}

	/**
	 * The three positions are the stop offsets for the three colours, and REPEAT tiles the pattern
	 * beyond 0 to 1.
	 */
	public final Shader createShader(int width, float... shaderPositions) {
		int shimmerColor = 0xFFFFFFFF;
		int targetColor = 0xFF888888;

		int[] shimmerColors = new int[] { targetColor, shimmerColor, targetColor };

		LinearGradient fadeShader = new LinearGradient(0, 0, width, 0, shimmerColors, shaderPositions,
				Shader.TileMode.REPEAT);

		return fadeShader;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!isInEditMode() && shimmerDrawable != null) {
			shimmerDrawable.draw(canvas);
		}
	}

	@Override
	public final void onSizeChanged(final int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (!isInEditMode()) {
			if (shimmerAnimator != null) {
				shimmerAnimator.cancel();
			}

			shimmerDrawable = new PaintDrawable();
			shimmerDrawable.setBounds(0, 0, w, h);

			// All stops start at 0 until the first animation frame supplies real positions.
			shimmerDrawable.getPaint().setShader(createShader(getWidth(), 0, 0, 0));
			shimmerDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
			// Duration scales at 5 ms per pixel of width; a 400 px view sweeps once every 2000 ms.
			shimmerAnimator.setDuration(w * 5);
			shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
			shimmerAnimator.setRepeatMode(ValueAnimator.RESTART);
			shimmerAnimator.setInterpolator(new LinearInterpolator());

			shimmerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				public void onAnimationUpdate(ValueAnimator animation) {
					float fraction = animation.getAnimatedFraction();

					// Maps a fraction of 0 to 1 onto -0.3 to 1.3 so the band starts and ends off
					// the edges. With 0.3, fraction 0 gives stops -0.6, -0.3 and 0, and fraction 1
					// gives 1.0, 1.3 and 1.6.
					shimmerPosition = (2 * shimmerWidth + 1) * fraction - shimmerWidth;

					Shader shader = createShader(w, shimmerPosition - shimmerWidth, shimmerPosition, shimmerPosition
							+ shimmerWidth);
					shimmerDrawable.getPaint().setShader(shader);
					invalidate();
				}
			});
			shimmerAnimator.start();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (shimmerAnimator != null) {
			shimmerAnimator.cancel();
		}
	}
}
