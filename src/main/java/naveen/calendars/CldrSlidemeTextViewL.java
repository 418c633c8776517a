/*
 * Draws a fixed caption in an asset font, colouring it with a red-yellow-green-blue gradient that
 * slides sideways while animating is true. Each onDraw adds 5 to the offset, translates the shader
 * by it and invalidates the view, so frames keep coming until setStart(false). While animating is
 * false, no text is drawn.
 */
package naveen.calendars;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CldrSlidemeTextViewL extends View
{
	private final static int DEFAULT_COLOR = Color.argb(255, 120, 120, 120);

	// 绘制区域
	private Rect mRect = new Rect();

	// 偏移量
	public float offset = 0;

	// 是否开始
	public boolean animating = false;

	// 笔刷
	public Paint paint;

	// 字体
	public Typeface typeface;

	// 着色器平移矩阵
	public Matrix matrix = new Matrix();

	// 需要显示的文字
	public String slideText = "  Slide to unlock";

	public int textSize = 35;

	public String fontFile = "txt15.ttf";

	public CldrSlidemeTextViewL(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// If the asset font is missing, createFromAsset throws and the view cannot be constructed.
		typeface = Typeface.createFromAsset(getContext().getAssets(),fontFile);

		paint = new Paint();

		paint.setColor(Color.GRAY);

		paint.setFakeBoldText(false);
		paint.setAntiAlias(true);

		int[] colors = new int[]
		{
				Color.RED,
				Color.YELLOW,
				Color.GREEN,
				Color.BLUE
		};

		float[] positions = new float[]
		{
				0.0f,
				0.3f,
				0.6f,
				1.0f
		};

		// The gradient spans 200 px and mirrors, so the colour pattern repeats every 400 px along
		// x and translating by offset slides it.
		Shader shader = new LinearGradient(0, 0, 200, 0, colors, positions, Shader.TileMode.MIRROR);
		paint.setShader(shader);

		try
		{
			// Converts 35 sp to pixels using display metrics, for example 70 px at a scale of 2.0;
			// if the conversion throws, 25 px is used instead.
			float scaledSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
			paint.setTextSize(scaledSize);
		}
		catch (Exception e)
		{
			paint.setTextSize(25);
		}
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		// 每次偏移
		offset += 5;

		// 设置偏移量
		matrix = new Matrix();

		if (animating)
		{
			matrix.setTranslate(offset, 0);
			// Invalidating inside onDraw schedules the next frame, which drives the animation
			// without a timer.
			invalidate();

			paint.getShader().setLocalMatrix(matrix);
			paint.setTypeface(typeface);

			String text = slideText;

			try
			{
				Rect bounds = new Rect(0, 0, getWidth(), getHeight());

				RectF rectf = new RectF(bounds);

				rectf.right = paint.measureText(text, 0, text.length());

				rectf.bottom = paint.descent() - paint.ascent();

				// Centres the text box, for example a 600 px wide view with 400 px of text gives
				// left 100; the baseline is top minus ascent because ascent is negative.
				rectf.left += (bounds.width() - rectf.right) / 2.0f;
				rectf.top += (bounds.height() - rectf.bottom) / 2.0f;

				// When the text is wider or taller than the view, it falls back to a fixed
				// position of 40, 40.
				if (rectf.left > 0 && rectf.top - paint.ascent() > 0)
				{
					canvas.drawText(text, rectf.left, rectf.top - paint.ascent(), paint);
				}
				else
				{
					canvas.drawText(text, 40, 40, paint);
				}
			}
			catch (Exception e)
			{
				canvas.drawText(text, 40, 40, paint);
			}
		}
	}

	public void setStart(boolean start)
	{
		animating = start;

		invalidate();
	}
}
