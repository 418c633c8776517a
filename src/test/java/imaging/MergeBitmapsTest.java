/*
 * Checks that SingleTouchEventView.combine returns a bitmap the size of the base. The overlay and
 * then the top layer are stretched over it, and all three inputs stay unchanged.
 */
package imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MergeBitmapsTest {

	@Test
	public void drawsBaseThenBothLayersScaledToItAndKeepsTheInputs() {
		Bitmap base = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		base.eraseColor(Color.RED);
		Bitmap overlay = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		overlay.setPixel(0, 0, Color.GREEN);
		overlay.setPixel(1, 1, Color.GREEN);
		Bitmap top = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		top.setPixel(0, 0, Color.BLUE);

		Bitmap out = widget.SingleTouchEventView.combine(base, overlay, top);

		assertEquals(40, out.getWidth());
		// Each 2 by 2 layer pixel covers a 20 by 20 quarter: blue from top wins top-left, green
		// from overlay shows bottom-right, and the transparent top-right keeps the base's red.
		assertEquals(Color.BLUE, out.getPixel(5, 5));
		assertEquals(Color.GREEN, out.getPixel(35, 35));
		assertEquals(Color.RED, out.getPixel(35, 5));
		assertEquals(Color.RED, base.getPixel(5, 5));
		assertFalse(base.isRecycled() || overlay.isRecycled() || top.isRecycled());
	}
}
