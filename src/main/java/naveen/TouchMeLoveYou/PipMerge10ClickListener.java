/*
 * Selects frame shape 10. It sets the matching background and overlay drawables and draws the
 * activity's current bitmap into a color view, scaled to the screen size when known. It then blurs
 * that view's rendered image by blurRadius and passes the result, together with the overlay's
 * rendering, to BitmapKeyColorUtils.replaceColorWithTransparent. What that returns is shown in the
 * result view, and both helper views are hidden afterwards.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;

public final class PipMerge10ClickListener implements View.OnClickListener {

    public final PipGestureImageActivity activity;

    public PipMerge10ClickListener(PipGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shapeIndex = 10;
        activity.backgroundImage.setBackgroundResource(R.drawable.bgg10);
        activity.overlayImage.setVisibility(View.VISIBLE);
        activity.overlayImage.setBackgroundResource(R.drawable.pp10);
        activity.colorImage = activity.findViewById(R.id.imageView444);
        // The bitmap is scaled only when both screenWidth and screenHeight are positive, e.g. to
        // 1080x1920; if either is zero, the unscaled currentBitmap is shown.
        if (activity.screenWidth > 0 & activity.screenHeight > 0) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true);
            activity.colorImage.setImageBitmap(scaledBitmap);
        } else {
            activity.colorImage.setImageBitmap(activity.currentBitmap);
        }
        // Both drawing caches are built and enabled here because the next steps read the views'
        // rendered pixels through getDrawingCache, not the raw bitmaps.
        activity.colorImage.buildDrawingCache(true);
        activity.colorImage.setDrawingCacheEnabled(true);
        activity.overlayImage.buildDrawingCache(true);
        activity.overlayImage.setDrawingCacheEnabled(true);
        Bitmap sourceBitmap = activity.colorImage.getDrawingCache(true);

        sourceBitmap = activity.blurBitmap(sourceBitmap, activity.blurRadius);
        Bitmap replacementBitmap = activity.overlayImage.getDrawingCache(true);
        replacementBitmap = BitmapKeyColorUtils.replaceColorWithTransparent(sourceBitmap, replacementBitmap);
        // Caches are disabled and the helper views hidden only after the replacement result
        // exists, since its inputs were read from those caches.
        activity.overlayImage.setDrawingCacheEnabled(false);
        activity.overlayImage.setVisibility(View.INVISIBLE);
        activity.resultImage = activity.findViewById(R.id.imageView333);
        activity.resultImage.setImageBitmap(replacementBitmap);
        activity.colorImage.setDrawingCacheEnabled(false);
        activity.colorImage.setVisibility(View.INVISIBLE);
    }
}
