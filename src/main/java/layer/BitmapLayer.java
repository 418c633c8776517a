package layer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One picture (sticker, text snapshot, flipped copy) laid over a DraggableImageView. The view
 * places it with matrix: centred when added, then moved, scaled and turned by touch.
 */
public class BitmapLayer {
	public Bitmap bitmap;
	public final Matrix matrix = new Matrix();

	public BitmapLayer(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Whether the view point (x, y) falls on this layer's bitmap.
	 */
	public boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		if (!matrix.invert(inverse))
			return false;
		float[] p = { x, y };
		inverse.mapPoints(p);
		return p[0] >= 0 && p[1] >= 0 && p[0] < bitmap.getWidth() && p[1] < bitmap.getHeight();
	}

	/**
	 * The centre of the bitmap, in view coordinates.
	 */
	public float[] center() {
		float[] p = { bitmap.getWidth() / 2f, bitmap.getHeight() / 2f };
		matrix.mapPoints(p);
		return p;
	}
}
