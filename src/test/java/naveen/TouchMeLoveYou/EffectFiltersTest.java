/*
 * Runs each image filter on one flat 5x5 orange bitmap and checks the centre pixel, so every
 * expected colour can be worked out from the single input colour. The last check shows the filters
 * draw into new bitmaps and leave the source untouched.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode is needed so getPixel returns really rendered pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectFiltersTest {
	private static final int ORANGE = Color.rgb(200, 100, 50);

	@Test
	public void filtersChangeTheirChannelsOnANewBitmapAndLeaveTheInput() {
		Bitmap src = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		src.eraseColor(ORANGE);
		EffectFilters filters = new EffectFilters();

		assertEquals(Color.rgb(200, 0, 0), filters.filterColor(src, 255, 0, 0).getPixel(2, 2));
		assertEquals(Color.rgb(200, 150, 50), filters.boost(src, 2, 50).getPixel(2, 2));
		assertEquals(Color.rgb(55, 155, 205), filters.invert(src).getPixel(2, 2));
		// Each channel drops to a multiple of 64: 200 becomes 192, 100 becomes 64 and 50 becomes
		// 0.
		assertEquals(Color.rgb(192, 64, 0), filters.decreaseColorDepth(src, 64).getPixel(2, 2));
		assertEquals(Color.rgb(124, 124, 124), filters.toGrayscale(src).getPixel(2, 2));
		assertEquals(Color.rgb(200, 100, 0), filters.applyShading(src, Color.YELLOW).getPixel(2, 2));
		// A flat picture stays flat under a blur, and the mirror adds half the height.
		assertEquals(ORANGE, filters.applyGaussianBlur(src).getPixel(2, 2));
		assertEquals(5 + 4 + 2, filters.applyReflection(src).getHeight());
		assertNotSame(src, filters.addWatermark(src));
		assertEquals(ORANGE, src.getPixel(2, 2));
	}
}
