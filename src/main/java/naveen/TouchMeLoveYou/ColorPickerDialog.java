/*
 * Shows a hue wheel in a dialog and reports one picked colour. onCreate wraps the caller's
 * listener, so a confirmed pick reaches the caller first and then dismisses the dialog. The wheel
 * view keeps its state in the centre paint's colour and two press flags. Touches away from the
 * centre retint it by angle, and a press that starts and ends in the centre reports that colour.
 */
package naveen.TouchMeLoveYou;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dialog showing a colour wheel. The colour confirmed in the centre circle is
 * passed to the listener and the dialog closes.
 */
public final class ColorPickerDialog extends Dialog 
{
	public final ColorPickedListener listener;
	public final int color;

	public ColorPickerDialog(Context context, ColorPickedListener listener, int color) {
		super(context);
		this.listener	= listener;
		this.color	= color;
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ColorPickedListener wrapper = new ColorPickedListener() {
			public void onColorPicked(int color) {
				listener.onColorPicked(color);
				dismiss();
			}
		};
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int p = 10;
		layout.setPadding(p, p, p, p);
		
		ColorWheelView wheel = new ColorWheelView(getContext(), wrapper, color);
		LinearLayout.LayoutParams wheelLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(wheel, wheelLayout);
		
		setContentView(layout);
		setTitle("Pick a Color");
	}
	public static interface ColorPickedListener {
		void onColorPicked(int color);
	}
	/**
	 * Hue ring with a centre circle showing the current colour; tapping the
	 * centre confirms it.
	 */
	public static final class ColorWheelView extends View {
		public final Paint ringPaint;
		public final Paint centerPaint;
		public final int[] hueColors;

		/**
		 * centerPressed marks a gesture that began in the centre. centerHighlighted tracks whether
		 * that finger is still inside, so sliding out and then lifting cancels the pick.
		 */
		public boolean centerPressed;
		public boolean centerHighlighted;
		
		public final ColorPickedListener listener;
		
		public ColorWheelView(Context ctx, ColorPickedListener listener, int color) {
			super(ctx);
			this.listener = listener;

			hueColors = new int[] {
				Color.RED,
				Color.MAGENTA,
				Color.BLUE,
				Color.CYAN,
				Color.GREEN,
				Color.YELLOW,
				Color.RED
			};
			// The gradient is centred at the origin because onDraw translates the canvas first;
			// red at both ends leaves no seam in the ring.
			Shader hueShader = new SweepGradient(0, 0, hueColors, null);
			ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			ringPaint.setShader(hueShader);
			ringPaint.setStyle(Paint.Style.STROKE);
			ringPaint.setStrokeWidth(100);
			
			centerPaint	= new Paint(Paint.ANTI_ALIAS_FLAG);
			centerPaint.setColor(color);
			centerPaint.setStrokeWidth(5);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Touches are offset by the fixed 160-pixel centre used in onDraw and onMeasure; the
			// centre button has radius 32.
			float cx = event.getX() - 160;
			float cy = event.getY() - 160;
			boolean inCenter = Math.sqrt(cx*cx + cy*cy) <= 32;
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					centerPressed = inCenter;
					if (inCenter) {
						centerHighlighted = true;
						invalidate();
						break;
					}
					// a touch on the ring picks a hue at once
				case MotionEvent.ACTION_MOVE:
					if (centerPressed) {
						if(centerHighlighted == inCenter) {
							break;
						}
						centerHighlighted = inCenter;
					} else {
						// atan2 gives -pi to pi, so dividing by 2*pi and wrapping negatives gives
						// 0 to 1 clockwise from the right. A touch straight below the centre gives
						// 0.25, which is idx 1.5, halfway from MAGENTA to BLUE. Points beyond the
						// ring also pick by angle.
						float a = (float) Math.atan2(cy, cx);
						a /= 6.283185f;
						if (a < 0) a += 1;
						centerPaint.setColor(interp(hueColors, a));
					}
					invalidate();
					break;
				case MotionEvent.ACTION_UP:
					if (centerPressed) {
						if (inCenter) 
							listener.onColorPicked(centerPaint.getColor());
						centerPressed = false;
						invalidate();
					}
					break;
			}
			// Returning true keeps MOVE and UP events coming for this gesture.
			return true;
		}
		private int interp
			(int[] colors, float value) {
			// Values outside 0 to 1 clamp to the end stops. With 7 stops, 0.4 gives idx 2.4, which
			// blends 40% from colors[2] toward colors[3].
			if (value <= 0) return colors[0];
			if (value >= 1) return colors[colors.length-1];
			// With value below 1, prev is at most last - 1, so prev + 1 stays in bounds.
			int last = colors.length -1;
			float idx = value * last;
			int prev = (int) idx;
			float t = idx - prev;
			int v0 = colors[prev];
			int v1 = colors[prev+1];
			
			int a = interp(Color.alpha(v0), Color.alpha(v1), t);
			int r = interp(Color.red(v0)  , Color.red(v1)  , t);
			int g = interp(Color.green(v0), Color.green(v1), t);
			int b = interp(Color.blue(v0) , Color.blue(v1) , t);
			return Color.argb(a,r,g,b);
		}
		public int interp(int v0, int v1, float t) {
			// For v0 = 255, v1 = 0 and t = 0.5, Math.round(-127.5) is -127, which gives 128.
			int ret = Math.round(t * (v1-v0)) + v0;
			return ret;
		}
		@Override
		public void onDraw(Canvas canvas) {
			float stroke = ringPaint.getStrokeWidth();
			float rad = 160 - stroke * 0.5f ;
			canvas.translate(160, 160);
			RectF r = new RectF( -rad, -rad, rad, rad );
			canvas.drawOval(r, ringPaint);
			canvas.drawCircle(0, 0, 32, centerPaint);
			// The outline ring is drawn at radius 32 + 5 = 37. It is opaque while the finger is in
			// the centre and half transparent once the finger slides out.
			if (centerPressed) {
				int color			= centerPaint.getColor();
				
				centerPaint.setStyle(Paint.Style.STROKE);
				
				if(centerHighlighted) centerPaint.setAlpha(255);
				else centerPaint.setAlpha(128);
				
				canvas.drawCircle(0, 0, 32+centerPaint.getStrokeWidth(), centerPaint);
				// setAlpha altered the paint colour, so the colour and fill style are restored
				// before the next fill or report.
				centerPaint.setStyle(Paint.Style.FILL);
				centerPaint.setColor(color);
			}
		}
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(320, 320);
		}
	}
}
