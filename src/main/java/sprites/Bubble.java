/*
 * A sprite that holds a bitmap and a position. The constructor places it at random on screen. Each
 * drift call moves it one frame with a sine sway and wraps it to the far edge once it has left.
 * repel pushes it ten pixels straight away from a point. Callers draw it with the shared paint.
 */
package sprites;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Random;

/**
 * One sprite of the wallpaper engines: drifts up or down the screen with a small sway, and flies
 * away from a touch point once touched.
 */
public final class Bubble {
	public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private static final Random random = new Random();

	public final Bitmap bitmap;
	public float x, y;
	public boolean touched;
	private final int screenWidth, screenHeight;
	private final float speed;
	private float phase;

	public Bubble(Bitmap bitmap, int screenHeight, int screenWidth) {
		this.bitmap = bitmap;
		// Sizes are clamped to at least 1 so the nextInt bounds below stay positive.
		this.screenWidth = Math.max(screenWidth, 1);
		this.screenHeight = Math.max(screenHeight, 1);
		x = random.nextInt(Math.max(this.screenWidth - width(), 1));
		y = random.nextInt(this.screenHeight);
		// Speed is 1 to 4 pixels a frame; phase starts anywhere in one sine period.
		speed = 1 + random.nextFloat() * 3;
		phase = random.nextFloat() * 6.28f;
	}

	private int width() {
		return bitmap == null ? 0 : bitmap.getWidth();
	}

	private int height() {
		return bitmap == null ? 0 : bitmap.getHeight();
	}

	public final void drift(boolean rise) {
		phase += 0.1f;
		x += (float) Math.sin(phase);
		y += rise ? -speed : speed;
		if (rise && y + height() < 0) {
			y = screenHeight;
			x = random.nextInt(Math.max(screenWidth - width(), 1));
		} else if (!rise && y > screenHeight) {
			y = -height();
			x = random.nextInt(Math.max(screenWidth - width(), 1));
		}
	}

	public final void repel(float touchX, float touchY) {
		float dx = x + width() / 2f - touchX;
		float dy = y + height() / 2f - touchY;
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		// A touch exactly at the centre gives no direction, so the sprite is pushed up instead of
		// dividing by zero.
		if (length == 0) {
			y -= 10;
			return;
		}
		// Example: a centre 30 right and 40 below the touch gives length 50, so the sprite moves 6
		// right and 8 down.
		x += dx / length * 10;
		y += dy / length * 10;
	}
}
