package widget;

import android.graphics.Bitmap;

import imaging.StickerPackManager;

/**
 * The zip theme picker's name for StickerPackManager.mergeBitmaps.
 */
public class SingleTouchEventView {

	public static Bitmap combine(Bitmap base, Bitmap overlay, Bitmap top) {
		return StickerPackManager.mergeBitmaps(base, overlay, top);
	}
}
