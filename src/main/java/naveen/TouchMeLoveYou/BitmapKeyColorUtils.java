/*
 * Draws a marker over an image and turns every pixel of one exact key colour into near-transparent
 * white, returning the result as a new ARGB_4444 bitmap.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public final class BitmapKeyColorUtils {

    public static Bitmap replaceColorWithTransparent(Bitmap image, Bitmap marker) {

        Bitmap newImage = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newImage);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(marker, 0, 0, null);

        int height = newImage.getHeight();
        int width = newImage.getWidth();
        int[] pixels = new int[height * width];
        newImage.getPixels(pixels, 0, newImage.getWidth(), 0, 0, newImage.getWidth(), newImage.getHeight());
        // The key colour (224, 158, 58) becomes almost fully transparent white
        for (int i = 0; i < pixels.length; i++) {
            // Color.rgb yields alpha 255, so the whole int is compared and only fully opaque
            // pixels of the key colour match.
            if (pixels[i] == Color.rgb(224, 158, 58)) {
                int alpha = 0x01;
                int red = 0xFF;
                int green = 0xFF;
                int blue = 0xFF;
                // Packs to 0x01FFFFFF: alpha 1 with full red, green and blue.
                pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
            }
        }

        newImage.setHasAlpha(true);
        newImage.setPixels(pixels, 0, newImage.getWidth(), 0, 0, newImage.getWidth(), newImage.getHeight());
        newImage.setHasAlpha(true);
        // The returned bitmap is built from the edited array in ARGB_4444, which keeps 4 bits per
        // channel.
        Bitmap bitmap = Bitmap.createBitmap(pixels, newImage.getWidth(), newImage.getHeight(), Bitmap.Config.ARGB_4444);

        // Both inputs are recycled; callers must not draw them after the call.
        image.recycle();
        marker.recycle();

        return bitmap;
    }

}
