package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Builds the sticker bitmaps the photo editors add as layers.
 */
public final class StickerUtil {
	private StickerUtil() {
	}

	/**
	 * Decodes resId as ARGB_8888 (a drawable with no bitmap is drawn at its own size). With fit
	 * and a laid-out target, a sticker whose long side passes half the target's short side is
	 * scaled down to it, keeping its aspect.
	 */
	public static Bitmap createSticker(View target, boolean fit, Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap sticker = BitmapFactory.decodeResource(context.getResources(), resId, options);
		if (sticker == null) {
			Drawable drawable = context.getDrawable(resId);
			sticker = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
					Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
			drawable.setBounds(0, 0, sticker.getWidth(), sticker.getHeight());
			drawable.draw(new Canvas(sticker));
		}
		int limit = Math.min(target.getWidth(), target.getHeight()) / 2;
		int longSide = Math.max(sticker.getWidth(), sticker.getHeight());
		if (fit && limit > 0 && longSide > limit) {
			float ratio = limit / (float) longSide;
			sticker = Bitmap.createScaledBitmap(sticker, Math.max(1, Math.round(sticker.getWidth() * ratio)),
					Math.max(1, Math.round(sticker.getHeight() * ratio)), true);
		}
		return sticker;
	}
}
