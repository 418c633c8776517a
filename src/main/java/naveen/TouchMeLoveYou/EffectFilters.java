/*
 * Image effects that read a bitmap's pixels into an int array, change each ARGB value and write
 * the array into a new ARGB_8888 bitmap of the same size; a few draw with a Canvas instead. Most
 * public effects delegate to shared helpers: transform scales the channels and adds an offset,
 * tone tints a gray value, hsv shifts hue and saturation, and convolve applies a 3x3 kernel.
 * Channel results are rounded and clamped to 0..255. The Random field is the only state, so the
 * black and flea effects differ from call to call.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Random;

/**
 * The photo effects of the frame editors. Each returns a new bitmap and leaves its input as it
 * was. Effects with no amount of their own use fixed amounts.
 */
public final class EffectFilters {
	/**
	 * The source of noise for applyBlackFilter and applyFlea.
	 */
	private final Random random = new Random();

	/** Turns pixels black where their brightness falls under a random threshold. */
	public Bitmap applyBlackFilter(Bitmap src) {
		int[] p = pixels(src);
		// A pixel whose average brightness falls below a fresh value from 0 to 255 keeps only its
		// alpha. Brighter pixels turn black less often, and an average of 255 never does.
		for (int i = 0; i < p.length; i++)
			if ((Color.red(p[i]) + Color.green(p[i]) + Color.blue(p[i])) / 3 < random.nextInt(256))
				p[i] = p[i] & 0xFF000000;
		return result(src, p);
	}

	/** Raises one channel (1 red, 2 green, 3 blue) by percent. */
	public Bitmap boost(Bitmap src, int type, float percent) {
		// With percent 20, f is 1.2, so type 1 turns a red of 100 into 120; any type other than 1,
		// 2 or 3 leaves all factors at 1.
		double f = 1 + percent / 100;
		return transform(src, type == 1 ? f : 1, type == 2 ? f : 1, type == 3 ? f : 1, 0);
	}

	public Bitmap adjustBrightness(Bitmap src) {
		// Adds 60 to each channel; 220 becomes 255 after clamping.
		return transform(src, 1, 1, 1, 60);
	}

	/** Keeps each channel in the share value/255. */
	public Bitmap filterColor(Bitmap src, double red, double green, double blue) {
		// A value of 255 keeps the channel as it is, 0 removes it, and 127.5 halves it.
		return transform(src, red / 255, green / 255, blue / 255, 0);
	}

	/** Rounds each channel down to a multiple of step. */
	public Bitmap decreaseColorDepth(Bitmap src, int step) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int c = p[i];
			// Integer division floors, so with step 64 a red of 200 becomes 192; a step of 0
			// throws ArithmeticException.
			p[i] = Color.argb(Color.alpha(c), Color.red(c) / step * step, Color.green(c) / step * step, Color.blue(c) / step * step);
		}
		return result(src, p);
	}

	public Bitmap adjustContrast(Bitmap src) {
		// The factor is 2.25, and the offset of -159.375 keeps mid-grey 127.5 fixed: 100 becomes
		// 65.625, rounded to 66.
		double f = 1.5 * 1.5;
		return transform(src, f, f, f, 127.5 - 127.5 * f);
	}

	/** Keeps only the bits of each pixel that the colour holds. */
	public Bitmap applyShading(Bitmap src, int color) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++)
			p[i] = p[i] & (color | 0xFF000000);
		return result(src, p);
	}

	public Bitmap emboss(Bitmap src) {
		// The kernel sums to zero, so flat areas land on the offset of 127 while edges come out
		// lighter or darker.
		return convolve(src, new int[] { -1, 0, -1, 0, 4, 0, -1, 0, -1 }, 1, 127);
	}

	public Bitmap engrave(Bitmap src) {
		// The kernel also sums to zero: twice the pixel less twice its upper-left neighbour, plus
		// 95.
		return convolve(src, new int[] { -2, 0, 0, 0, 2, 0, 0, 0, 0 }, 1, 95);
	}

	/** Scatters white specks over the picture. */
	public Bitmap applyFlea(Bitmap src) {
		int[] p = pixels(src);
		// About one pixel in ten becomes opaque white.
		for (int i = 0; i < p.length; i++)
			if (random.nextInt(10) == 0)
				p[i] = Color.WHITE;
		return result(src, p);
	}

	public Bitmap applyGaussianBlur(Bitmap src) {
		// The weights sum to 16, so dividing by 16 keeps brightness and a flat area stays
		// unchanged.
		return convolve(src, new int[] { 1, 2, 1, 2, 4, 2, 1, 2, 1 }, 16, 0);
	}

	public Bitmap applyGamma(Bitmap src) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int c = p[i];
			p[i] = Color.argb(Color.alpha(c), gamma(Color.red(c)), gamma(Color.green(c)), gamma(Color.blue(c)));
		}
		return result(src, p);
	}

	public Bitmap toGrayscale(Bitmap src) {
		// Equal shares give plain luma gray; pure red becomes 76 in each channel.
		return tone(src, 1, 1, 1);
	}

	/** Turns every hue by 60 degrees. */
	public Bitmap rotateHue(Bitmap src) {
		return hsv(src, 60, 1);
	}

	public Bitmap invert(Bitmap src) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++)
			p[i] = p[i] ^ 0x00FFFFFF;
		return result(src, p);
	}

	/** Sharpens. */
	public Bitmap removeMean(Bitmap src) {
		// The kernel sums to 1, so flat areas keep their colour while differences from the
		// neighbours are amplified.
		return convolve(src, new int[] { -1, -1, -1, -1, 9, -1, -1, -1, -1 }, 1, 0);
	}

	/** The picture with a fading mirror of its lower half below it. */
	public Bitmap applyReflection(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight(), gap = 4;
		// The height is the picture, a 4-pixel gap and half the picture, so a 100-high source
		// gives 154.
		Bitmap out = Bitmap.createBitmap(w, h + gap + h / 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.drawBitmap(src, 0, 0, null);
		Matrix mirror = new Matrix();
		mirror.preScale(1, -1);
		// After the flip, y maps to 2h + gap - y, so source row h lands at h + gap and row h/2 at
		// the bottom edge. Only the lower half of the source fits.
		mirror.postTranslate(0, 2 * h + gap);
		canvas.drawBitmap(src, mirror, null);
		Paint fade = new Paint();
		fade.setShader(new LinearGradient(0, h + gap, 0, out.getHeight(), 0x70FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
		// DST_IN keeps the mirror's pixels only as opaque as the gradient: alpha 0x70 at the gap,
		// fading to fully transparent at the bottom.
		fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, h + gap, w, out.getHeight(), fade);
		return out;
	}

	/** Makes the corners transparent. */
	public Bitmap roundCorner(Bitmap src) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// The radius is a sixth of the short side, 40 for a 240 by 300 picture. Nothing is drawn
		// outside the rounded rectangle, so the corners stay transparent.
		float r = Math.min(src.getWidth(), src.getHeight()) / 6f;
		new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), r, r, paint);
		return out;
	}

	public Bitmap applySaturation(Bitmap src) {
		// Multiplies saturation by 1.5, capped at 1, and leaves hue unchanged.
		return hsv(src, 0, 1.5f);
	}

	/** Gray scale multiplied by the red, green and blue shares (1.5, 0.6, 0.12 gives sepia). */
	public Bitmap applyToning(Bitmap src, double red, double green, double blue) {
		return tone(src, red, green, blue);
	}

	public Bitmap smooth(Bitmap src) {
		// Box blur: the mean of the pixel and its eight neighbours.
		return convolve(src, new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1 }, 9, 0);
	}

	/** Mixes a pink tint into the picture. */
	public Bitmap applyTint(Bitmap src) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int c = p[i];
			// Each channel is 70 percent its own value and 30 percent of (255, 105, 180), so black
			// becomes (77, 32, 54).
			p[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * 0.7 + 255 * 0.3),
					clamp(Color.green(c) * 0.7 + 105 * 0.3), clamp(Color.blue(c) * 0.7 + 180 * 0.3));
		}
		return result(src, p);
	}

	/** Writes a mark in the lower left corner. */
	public Bitmap addWatermark(Bitmap src) {
		// copy gives a mutable bitmap the Canvas can draw on. The text is a twelfth of the height
		// but at least 12, placed 8 pixels in from the left and bottom edges.
		Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xB0FFFFFF);
		paint.setTextSize(Math.max(12, src.getHeight() / 12f));
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
		new Canvas(out).drawText("TouchMeLoveYou", 8, src.getHeight() - 8, paint);
		return out;
	}

	private static int[] pixels(Bitmap src) {
		// Row-major with the width as stride, so pixel (x, y) sits at index y * w + x.
		int[] p = new int[src.getWidth() * src.getHeight()];
		src.getPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return p;
	}

	private static Bitmap result(Bitmap src, int[] p) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		out.setPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return out;
	}

	private static int clamp(double v) {
		// Rounds, then limits the value to 0..255: -3.2 gives 0 and 300 gives 255.
		return (int) Math.max(0, Math.min(255, Math.round(v)));
	}

	private static int gamma(int c) {
		// The exponent 1/1.8 lifts midtones: 64 becomes about 118, while 0 and 255 stay as they
		// are.
		return clamp(255 * Math.pow(c / 255.0, 1 / 1.8));
	}

	/** Each channel times its factor, plus add. */
	private static Bitmap transform(Bitmap src, double r, double g, double b, double add) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int c = p[i];
			p[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * r + add), clamp(Color.green(c) * g + add), clamp(Color.blue(c) * b + add));
		}
		return result(src, p);
	}

	private static Bitmap tone(Bitmap src, double r, double g, double b) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			int c = p[i];
			// Standard luma weights; the tone factors then scale this gray, and values above 255
			// are clamped.
			double gray = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
			p[i] = Color.argb(Color.alpha(c), clamp(gray * r), clamp(gray * g), clamp(gray * b));
		}
		return result(src, p);
	}

	private static Bitmap hsv(Bitmap src, float turn, float saturation) {
		int[] p = pixels(src);
		float[] hsv = new float[3];
		for (int i = 0; i < p.length; i++) {
			Color.colorToHSV(p[i], hsv);
			// The modulo keeps hue below 360, so 330 turned by 60 becomes 30.
			hsv[0] = (hsv[0] + turn) % 360;
			// The cap keeps saturation within the 0..1 range that HSVToColor takes.
			hsv[1] = Math.min(1, hsv[1] * saturation);
			p[i] = Color.HSVToColor(Color.alpha(p[i]), hsv);
		}
		return result(src, p);
	}

	/** 3x3 convolution; kernel sums are divided by div, then offset is added. Edges stay. */
	private static Bitmap convolve(Bitmap src, int[] k, int div, int offset) {
		int w = src.getWidth(), h = src.getHeight();
		// Results go into a clone, so every pixel reads unfiltered neighbours. The loops skip the
		// outer rows and columns, which keeps the one-pixel border, and a bitmap under 3 pixels
		// wide or high comes back unchanged.
		int[] p = pixels(src), out = p.clone();
		for (int y = 1; y < h - 1; y++)
			for (int x = 1; x < w - 1; x++) {
				double r = 0, g = 0, b = 0;
				for (int j = 0; j < 9; j++) {
					// j / 3 - 1 and j % 3 - 1 give row and column offsets from -1 to 1, so j = 0
					// is the upper-left neighbour and j = 4 is the pixel itself.
					int c = p[(y + j / 3 - 1) * w + x + j % 3 - 1];
					r += Color.red(c) * k[j];
					g += Color.green(c) * k[j];
					b += Color.blue(c) * k[j];
				}
				out[y * w + x] = Color.argb(Color.alpha(p[y * w + x]), clamp(r / div + offset), clamp(g / div + offset), clamp(b / div + offset));
			}
		return result(src, out);
	}
}
