/*
 * Renders ClockViewS at 200x200 into a bitmap. For each of the three hand drawables, it checks
 * that at least one pixel has the colour BitmapSurface.colourOf reports for that drawable.
 */
package naveen.loveclock;

import static naveen.TouchMeLoveYou.BitmapSurface.colourOf;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import naveen.TouchMeLoveYou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockViewSTest {

	@Test
	public void drawsTheThreeHands() {
		ClockViewS clock = new ClockViewS(RuntimeEnvironment.getApplication(), null);
		// An exact measure and layout give the view its 200x200 size, which draw needs.
		clock.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		clock.layout(0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		clock.draw(new Canvas(bitmap));
		for (int hand : new int[] {R.drawable.ahhh1, R.drawable.ammm1, R.drawable.asss1}) {
			int colour = colourOf(hand), count = 0;
			// Counts exact colour matches over all 40,000 pixels.
			for (int x = 0; x < 200; x++)
				for (int y = 0; y < 200; y++)
					if (bitmap.getPixel(x, y) == colour) count++;
			// The count goes into the message, so a failure shows how many pixels matched.
			assertTrue("hand pixels " + count, count > 0);
		}
	}
}
