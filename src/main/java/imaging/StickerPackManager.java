package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Composes the zip lock pages: a theme photo with two frames drawn over it.
 */
public class StickerPackManager {

	/**
	 * Returns a new bitmap of background's size: background, then overlay, then top, each scaled to
	 * that size. The inputs are left intact, so one background serves every page.
	 */
	public static Bitmap mergeBitmaps(Bitmap background, Bitmap overlay, Bitmap top) {
		Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Rect dst = new Rect(0, 0, result.getWidth(), result.getHeight());
		canvas.drawBitmap(background, null, dst, null);
		canvas.drawBitmap(overlay, null, dst, null);
		canvas.drawBitmap(top, null, dst, null);
		return result;
	}
}
