/*
 * A drawing surface that records finger strokes as PaintPath entries. onTouchEvent builds a Path,
 * and onDraw paints the stroke in progress along with the finished strokes. An off-screen bitmap
 * made in onSizeChanged takes each finished stroke and any background image. All drawing shares
 * one Paint whose color, width and erase mode are set by the setters, while finished strokes keep
 * their own copy of it.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class GlowView extends View {

	public int paintColor ;
	public Path currentPath;
	public Bitmap bitmap;
	public Canvas bitmapCanvas;
	public Paint bitmapPaint;
	public boolean erasing = false;
	public Paint brushPaint;
	public float  eraserSize,brushSize, lastBrushSize;
	public boolean hasBackgroundImage = false;
	public ArrayList<PaintPath> history = null;
	public ArrayList<PaintPath> currentStrokes = null;
	public ArrayList<PaintPath> strokes = null;

	public GlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paintColor = Color.BLACK;
		strokes = new ArrayList<PaintPath>();
		history = new ArrayList<PaintPath>();
		currentStrokes = new ArrayList<PaintPath>();
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		currentPath = new Path();

		brushPaint = new Paint();
		brushSize = 10;
		lastBrushSize = brushSize;

		brushPaint.setColor(paintColor);
		brushPaint.setAntiAlias(true);
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
	}


	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new blank bitmap is made on every size change. A background image set earlier is
		// drawn into it; anything else drawn into the old one is dropped.
		Bitmap background = bitmap;
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(bitmap);
		if (hasBackgroundImage) {
			bitmapCanvas.drawBitmap(background, 0, 0, null);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		float eventX = event.getX();
		float eventY = event.getY();

		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				currentPath.moveTo(eventX, eventY);
				break;

			case MotionEvent.ACTION_MOVE:
				currentPath.lineTo(eventX, eventY);
				// Each move adds another entry that shares the live Path and Paint. The list thus
				// holds many references to one growing stroke, all drawn with the current paint
				// settings.
				currentStrokes.add(new PaintPath(brushPaint,currentPath));
				break;

			case MotionEvent.ACTION_UP:
				currentPath.lineTo(eventX, eventY);
				bitmapCanvas.drawPath(currentPath, brushPaint);
				// The Paint is copied so later color, width or erase changes leave this stroke
				// unchanged, and a fresh Path starts the next stroke.
				strokes.add(new PaintPath(new Paint(brushPaint),currentPath));
				currentPath = new Path();
				currentStrokes.clear();
				break;
			default:
				// Any other action, cancel included, is not consumed and triggers no redraw.
				return false;
		}

		invalidate();

		return true;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// The bitmap is drawn only once a background image has been set. Strokes in progress go on
		// top of it, and finished strokes are drawn last.
		if (hasBackgroundImage) {
			canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		}
		brushPaint.setColor(paintColor);
		for (PaintPath fp : currentStrokes) {
			canvas.drawPath(fp.path, fp.paint);
		}
		for (PaintPath fp : strokes) {
			canvas.drawPath(fp.path, fp.paint);
		}
	}

	

	public void setColor(String colorString) {
		paintColor = Color.parseColor(colorString);
		brushPaint.setColor(paintColor);
		
		invalidate();
	}

	public void setBackgroundImage(Bitmap newBitmap) {
		hasBackgroundImage = true;
		strokes.clear();
		history.clear();
		currentStrokes.clear();

		bitmap = newBitmap;
		// bitmapCanvas exists only after the first onSizeChanged, so this call needs the view to
		// have been laid out already.
		bitmapCanvas.drawBitmap(bitmap, new Matrix(), null);
		invalidate();
	}

	public float getLastBrushSize() {
		return lastBrushSize;
	}

	public void setLastBrushSize(float lastSize) {
		lastBrushSize = lastSize;
	}

	public float getBrushSize() {
		return brushSize;
	}

	public float getEraserSize() {
		return eraserSize;
	}

	public void setBrushSize(float newSize) {
		brushSize = newSize;
		brushPaint.setStrokeWidth(brushSize);
		setErasing(false);
	}

	public void setEraserSize(float newSize) {
		eraserSize = newSize;
		brushPaint.setStrokeWidth(eraserSize);
		setErasing(true);
	}

	public void setErasing(boolean isErasing) {
		erasing = isErasing;

		// CLEAR makes the pixels it draws transparent, and null restores normal drawing. Brush and
		// eraser share one Paint, so whichever size setter ran last decides both width and mode.
		brushPaint.setXfermode(erasing ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
	}

	

	
}
