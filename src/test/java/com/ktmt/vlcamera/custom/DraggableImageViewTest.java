package com.ktmt.vlcamera.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import layer.BitmapLayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraggableImageViewTest {
	private DraggableImageView view;
	private BitmapLayer bottom, top;

	@Before
	public void twoStickersOnA400View() {
		view = new DraggableImageView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 400, 400);
		bottom = new BitmapLayer(solid(Color.RED));
		top = new BitmapLayer(solid(Color.BLUE));
		view.addLayer(bottom);
		view.addLayer(top);
	}

	@Test
	public void addedLayerIsCentredActiveAndDrawnOnTop() {
		assertSame(top, view.activeLayer);
		view.setEnabled(false);
		Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		assertEquals(Color.BLUE, shot.getPixel(200, 200));
		assertEquals(0, shot.getPixel(140, 200));
	}

	@Test
	public void dragMovesTheLayerUnderTheFinger() {
		view.activeLayer = null;
		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 230, 250));
		assertSame(top, view.activeLayer);
		assertEquals(230f, top.center()[0], 0.01f);
		assertEquals(250f, top.center()[1], 0.01f);
		assertEquals(200f, bottom.center()[0], 0.01f);
	}

	@Test
	public void disabledViewLeavesTouchesAlone() {
		view.setEnabled(false);
		assertFalse(view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200)));
		assertFalse(view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 260, 260)));
		assertEquals(200f, top.center()[0], 0.01f);
	}

	@Test
	public void removeTakesTheActiveLayerAndSelectFallsBackToTheTopOne() {
		view.removeActiveLayer();
		assertNull(view.activeLayer);
		assertEquals(1, view.layers.size());
		view.removeActiveLayer();
		assertEquals(1, view.layers.size());
		view.selectActiveLayer();
		assertSame(bottom, view.activeLayer);
	}

	private static Bitmap solid(int color) {
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
	}
}
