/*
 * Bitmap helpers for cutting a composite down to a canvas and for masking. cropToMarker lays the
 * marker over the image, then fills a canvas-sized bitmap from the centre outward in one upward
 * and one downward pass, each scanning left and right. applyMask stretches a source to the mask's
 * size, multiplies it by the mask's alpha and draws an overlay on top. Both recycle their bitmap
 * arguments.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class BitmapCropUtils {

    /**
     * Example: a 400x600 image and a 200x300 canvas give centres (200,300) and (100,150); the left
     * scan reads columns 200 to 100, the right 200 to 299, the upward pass rows 300 to 150 and the
     * downward pass 300 to 449, so the middle 200x300 of the composite is copied. When the canvas
     * exceeds the image, output pixels beyond the image's extent are left unwritten.
     */
    public static Bitmap cropToMarker(Bitmap image, Bitmap marker, int canvasWidth, int canvasHeight) {

        Bitmap newImage = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newImage);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(marker, 0, 0, null);

        Bitmap finalBmp = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);

        // Halves round down: width 5 gives centre column 2, and both side scans start there and
        // write the same output pixel.
        int fromH = newImage.getHeight() / 2;
        int fromW = newImage.getWidth() / 2;
        int toH = finalBmp.getHeight() / 2;
        int toW = finalBmp.getWidth() / 2;

        // Starting from the centre, pixels in the marker colour (234, 157, 33) and everything
        // beyond them become transparent; rows past a marker on the centre column are cleared.
        // Each pass stops at the canvas edge, so rows of a taller image beyond it are left out.
        int upH = toH;
        outer:
        // Top & Bottom Up
        for (int i = fromH; i >= 0 && upH >= 0; i--) {
            // Each side has its own flag, reset every row, so blanking on one side never reaches
            // the other side or the next row.
            boolean startBlack = false;
            boolean startBlack2 = false;
            // Left Side
            for (int j = fromW, k = toW; j >= 0 && k >= 0; j--, k--) {
                int bmpPixel = newImage.getPixel(j, i);
                int red = Color.red(bmpPixel);
                int green = Color.green(bmpPixel);
                int blue = Color.blue(bmpPixel);
                // Only red, green and blue are compared, and they must match exactly, so alpha is
                // ignored and a near match is copied unchanged.
                if (red == 234 && green == 157 && blue == 33) {
                    finalBmp.setPixel(k, upH, 0);
                    startBlack = true;
                } else {
                    if (startBlack) {
                        finalBmp.setPixel(k, upH, 0);
                    } else {
                        finalBmp.setPixel(k, upH, bmpPixel);
                    }
                }
            }
            // Right Side
            for (int j = fromW, k = toW; j < newImage.getWidth() && k < finalBmp.getWidth(); j++, k++) {
                int bmpPixel = newImage.getPixel(j, i);
                int red = Color.red(bmpPixel);
                int green = Color.green(bmpPixel);
                int blue = Color.blue(bmpPixel);
                if (red == 234 && green == 157 && blue == 33) {
                    finalBmp.setPixel(k, upH, 0);
                    startBlack2 = true;
                } else {
                    if (startBlack2) {
                        finalBmp.setPixel(k, upH, 0);
                    } else {
                        finalBmp.setPixel(k, upH, bmpPixel);
                    }
                }
            }
            // A marker pixel on the centre column ends the pass: every output row from upH to the
            // top, including the one just written, is cleared before breaking out.
            int bmpPixel = newImage.getPixel(fromW, i);
            int red = Color.red(bmpPixel);
            int green = Color.green(bmpPixel);
            int blue = Color.blue(bmpPixel);
            if (red == 234 && green == 157 && blue == 33) {
                for (; upH >= 0; upH--) {
                    for (int p = 0; p < finalBmp.getWidth(); p++) {
                        finalBmp.setPixel(p, upH, 0);
                    }
                }
                break outer;
            } else {
                upH--;
            }
        }

        // Starts again at the centre row, rewriting it with the same result; toH is the output row
        // cursor here since the upward pass used upH, and a centre-column marker clears down to
        // the bottom.
        outer:
        // Top & Bottom down
        for (int i = fromH; i < newImage.getHeight() && toH < finalBmp.getHeight(); i++) {
            boolean startBlack = false;
            boolean startBlack2 = false;
            // Left Side
            for (int j = fromW, k = toW; j >= 0 && k >= 0; j--, k--) {
                int bmpPixel = newImage.getPixel(j, i);
                int red = Color.red(bmpPixel);
                int green = Color.green(bmpPixel);
                int blue = Color.blue(bmpPixel);
                if (red == 234 && green == 157 && blue == 33) {
                    finalBmp.setPixel(k, toH, 0);
                    startBlack = true;
                } else {
                    if (startBlack) {
                        finalBmp.setPixel(k, toH, 0);
                    } else {
                        finalBmp.setPixel(k, toH, bmpPixel);
                    }
                }
            }
            // Right Side
            for (int j = fromW, k = toW; j < newImage.getWidth() && k < finalBmp.getWidth(); j++, k++) {
                int bmpPixel = newImage.getPixel(j, i);
                int red = Color.red(bmpPixel);
                int green = Color.green(bmpPixel);
                int blue = Color.blue(bmpPixel);
                if (red == 234 && green == 157 && blue == 33) {
                    finalBmp.setPixel(k, toH, 0);
                    startBlack2 = true;
                } else {
                    if (startBlack2) {
                        finalBmp.setPixel(k, toH, 0);
                    } else {
                        finalBmp.setPixel(k, toH, bmpPixel);
                    }
                }
            }
            int bmpPixel = newImage.getPixel(fromW, i);
            int red = Color.red(bmpPixel);
            int green = Color.green(bmpPixel);
            int blue = Color.blue(bmpPixel);
            if (red == 234 && green == 157 && blue == 33) {
                for (; toH < finalBmp.getHeight(); toH++) {
                    for (int p = 0; p < finalBmp.getWidth(); p++) {
                        finalBmp.setPixel(p, toH, 0);
                    }
                }
                break outer;
            } else {
                toH++;
            }
        }

        image.recycle();
        marker.recycle();
        newImage.recycle();
        return finalBmp;
    }

    /**
     * Returns a mask-sized bitmap: the source stretched to the mask with filtering, scaled by the
     * mask's alpha, with maskedImage drawn over it at the origin.
     */
    public static Bitmap applyMask(Bitmap sourceBitmap, Bitmap mask,
                                   Bitmap maskedImage) {

        Bitmap resultBitmap = null;
        // sourceBitmap now holds whatever createScaledBitmap returned, and that reference is what
        // gets recycled at the end.
        sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                mask.getWidth(), mask.getHeight(), true);
        resultBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(resultBitmap);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // DST_IN keeps the already drawn source only where the mask has alpha: mask alpha 0 erases
        // the pixel beneath, 255 leaves it, values between scale it, so the source must be drawn
        // first.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        mCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        mCanvas.drawBitmap(mask, 0, 0, mPaint);
        mPaint.setXfermode(null);

        Canvas finalCanvas = new Canvas(resultBitmap);
        finalCanvas.drawBitmap(resultBitmap, 0, 0, null);
        // Drawn with no xfermode, so it sits over the masked source; anything larger than the mask
        // is clipped.
        finalCanvas.drawBitmap(maskedImage, 0, 0, null);

        mask.recycle();
        maskedImage.recycle();
        sourceBitmap.recycle();
        return resultBitmap;
    }
}
