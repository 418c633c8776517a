/*
 * Feeds hand-built MotionEvents to MoveDetector and RotateDetector and checks the deltas and
 * angles they report, counting listener calls in calls. The event helper gives each coordinate
 * pair its own pointer, with ids 0, 1 and so on in order.
 */
package gesture;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {
	private int calls;

	@Test
	public void moveReportsTheCentroidStepSinceTheLastEvent() {
		MoveDetector detector = new MoveDetector(RuntimeEnvironment.getApplication(),
				new MoveDetector.SimpleOnMoveGestureListener() {
					@Override
					public void onMove(MoveDetector d) {
						calls++;
					}
				});
		detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
		// Down at (10,10), then a move to (30,50): the one-finger centroid steps by (20, 40).
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 50));
		assertEquals(20f, detector.focusDelta.x, 0.01f);
		assertEquals(40f, detector.focusDelta.y, 0.01f);
		// A second finger moves the centre without a step being reported.
		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 50, 130, 50));
		// The second finger at (130,50) moves the centroid from (30,50) to (80,50), yet the step
		// is zero.
		assertEquals(0f, detector.focusDelta.x, 0.01f);
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 50, 140, 60));
		// New centroid ((40+140)/2, (50+60)/2) = (90, 55), a step of (10, 5) from (80, 50).
		assertEquals(10f, detector.focusDelta.x, 0.01f);
		assertEquals(5f, detector.focusDelta.y, 0.01f);
		// Only the two MOVE events reported; the pointer-down did not.
		assertEquals(2, calls);
	}

	@Test
	public void rotateReportsPreviousLessCurrentAngleWithTwoFingers() {
		RotateDetector detector = new RotateDetector(RuntimeEnvironment.getApplication(),
				new RotateDetector.SimpleOnRotateGestureListener() {
					@Override
					public void onRotate(RotateDetector d) {
						calls++;
					}
				});
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0));
		// With one finger a move reports no rotation.
		assertEquals(0, calls);
		// Pointer index 1 is packed into the action, marking the second pointer as the one that
		// went down.
		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
		// A quarter turn clockwise on screen (y grows downwards).
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 100));
		// The second finger goes from (100,0) to (0,100), so atan2 goes from 0 to 90 degrees;
		// previous less current gives -90.
		assertEquals(-90f, detector.getAngle(), 0.01f);
		// Across the wrap of atan2 the turn is still the short one.
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, -100, 1));
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, -100, -1));
		// (-100,1) lies near 179.43 degrees and (-100,-1) near -179.43; the raw difference of
		// 358.85 becomes the short turn, 358.85 - 360 = -1.15.
		assertEquals(-1.15f, detector.getAngle(), 0.01f);
		// One rotation per two-finger move, three in all.
		assertEquals(3, calls);
	}

	/** A touch with one pointer per (x, y) pair; the DP maker's test uses it too. */
	public static MotionEvent event(int action, float... xy) {
		// An odd trailing coordinate is dropped by the integer division.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Times, meta and button state, device, edge flags, source and flags are all 0; precision
		// is 1 on both axes.
		return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
