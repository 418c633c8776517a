package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import layer.BitmapLayer;

/**
 * Stand-in for the outside DraggableImageView (not on a registry): a small working replacement.
 * It draws BitmapLayers over its own image; while enabled, a touch picks the top layer under the
 * finger, one finger drags it, two fingers scale and turn it about its centre. Disabled, it
 * leaves touches to the views below.
 */
public class DraggableImageView extends ImageView {
	public final ArrayList<BitmapLayer> layers = new ArrayList<BitmapLayer>();
	public BitmapLayer activeLayer;
	private final Paint framePaint = new Paint();
	private float lastX, lastY, lastSpan, lastAngle;

	public DraggableImageView(Context context) {
		this(context, null);
	}

	public DraggableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DraggableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
		framePaint.setColor(Color.CYAN);
	}

	/**
	 * Puts the layer on top, centred in the view, and makes it the active one.
	 */
	public void addLayer(BitmapLayer layer) {
		layer.matrix.setTranslate((getWidth() - layer.bitmap.getWidth()) / 2f,
				(getHeight() - layer.bitmap.getHeight()) / 2f);
		layers.add(layer);
		activeLayer = layer;
	}

	/**
	 * With no active layer, the top one becomes active.
	 */
	public void selectActiveLayer() {
		if (activeLayer == null && !layers.isEmpty())
			activeLayer = layers.get(layers.size() - 1);
	}

	public void removeActiveLayer() {
		if (activeLayer != null)
			layers.remove(activeLayer);
		activeLayer = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (BitmapLayer layer : layers)
			canvas.drawBitmap(layer.bitmap, layer.matrix, null);
		if (isEnabled() && activeLayer != null) {
			RectF frame = new RectF(0, 0, activeLayer.bitmap.getWidth(), activeLayer.bitmap.getHeight());
			activeLayer.matrix.mapRect(frame);
			canvas.drawRect(frame, framePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			activeLayer = null;
			for (int i = layers.size() - 1; i >= 0 && activeLayer == null; i--)
				if (layers.get(i).contains(event.getX(), event.getY()))
					activeLayer = layers.get(i);
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpan = span(event);
			lastAngle = angle(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			int left = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(left);
			lastY = event.getY(left);
			break;
		case MotionEvent.ACTION_MOVE:
			if (activeLayer == null)
				break;
			if (event.getPointerCount() == 1) {
				activeLayer.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			} else {
				float span = span(event), angle = angle(event);
				float[] c = activeLayer.center();
				if (lastSpan > 0)
					activeLayer.matrix.postScale(span / lastSpan, span / lastSpan, c[0], c[1]);
				activeLayer.matrix.postRotate(angle - lastAngle, c[0], c[1]);
				lastSpan = span;
				lastAngle = angle;
			}
			break;
		}
		invalidate();
		return true;
	}

	private static float span(MotionEvent e) {
		return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
	}

	private static float angle(MotionEvent e) {
		return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
	}
}
