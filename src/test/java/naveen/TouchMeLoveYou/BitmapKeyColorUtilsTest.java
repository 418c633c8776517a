/*
 * Checks that replaceColorWithTransparent clears the image's pixels where the marker holds the key
 * colour, keeps the rest, and recycles both inputs.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapKeyColorUtilsTest {

	@Test
	public void keyColourOfTheMarkerBecomesTransparentAndTheRestStays() {
		Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.BLUE);
		Bitmap marker = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A new ARGB_8888 bitmap starts fully transparent, so (1,1) is the marker's only coloured
		// pixel.
		marker.setPixel(1, 1, Color.rgb(224, 158, 58));

		Bitmap out = BitmapKeyColorUtils.replaceColorWithTransparent(image, marker);

		assertTrue(Color.alpha(out.getPixel(1, 1)) < 0x20);
		assertEquals(Color.BLUE, out.getPixel(2, 2));
		// Both inputs are recycled by the call, so callers may use only the returned bitmap
		// afterwards.
		assertTrue(image.isRecycled() && marker.isRecycled());
	}
}
