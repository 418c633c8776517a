/*
 * Checks how StickerUtil.createSticker sizes a sticker for a 300 by 100 target view. Unfitted, it
 * keeps the drawable's natural width. Fitted, it becomes a square half the target's short side. A
 * target that was never laid out leaves the natural width.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import naveen.TouchMeLoveYou.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerUtilTest {

	@Test
	public void fittedStickerIsAtMostHalfTheTargetsShortSide() {
		View target = new View(RuntimeEnvironment.getApplication());
		target.layout(0, 0, 300, 100);
		Bitmap raw = StickerUtil.createSticker(target, false, target.getContext(), R.drawable.ic_launcher);
		Bitmap fitted = StickerUtil.createSticker(target, true, target.getContext(), R.drawable.ic_launcher);
		Bitmap unsized = StickerUtil.createSticker(new View(target.getContext()), true, target.getContext(), R.drawable.ic_launcher);

		assertEquals(96, raw.getWidth());
		// Half of min(300, 100) gives 50.
		assertEquals(50, fitted.getWidth());
		assertEquals(50, fitted.getHeight());
		assertEquals(96, unsized.getWidth());
	}
}
