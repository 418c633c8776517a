/*
 * Switches the picture-in-picture screen to background and overlay set 12, then rebuilds the
 * composite image. The current bitmap is scaled to the screen size when that size is known and
 * placed in a color view. That view is snapshotted through its drawing cache and blurred. The
 * overlay is snapshotted the same way, and BitmapKeyColorUtils combines the two into the bitmap
 * shown in the result view.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;

public final class Background12ClickListener implements View.OnClickListener {
    public final PipGestureImageActivity activity;
    public Background12ClickListener(PipGestureImageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.shapeIndex = 12;
        activity.backgroundImage.setBackgroundResource(R.drawable.bgg12);
        activity.overlayImage.setVisibility(View.VISIBLE);
        activity.overlayImage.setBackgroundResource(R.drawable.pp12);

        activity.colorImage = activity.findViewById(R.id.imageView444);
        // Non-positive screen sizes skip scaling, since createScaledBitmap throws for a width or
        // height of zero or less.
        if (activity.screenWidth <= 0 || activity.screenHeight <= 0) {
            activity.colorImage.setImageBitmap(activity.currentBitmap);
        } else {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true);
            activity.colorImage.setImageBitmap(scaledBitmap);
        }
        // Both views build and enable their caches so that getDrawingCache below returns what they
        // currently draw.
        activity.colorImage.buildDrawingCache(true);
        activity.colorImage.setDrawingCacheEnabled(true);
        activity.overlayImage.buildDrawingCache(true);
        activity.overlayImage.setDrawingCacheEnabled(true);
        Bitmap backgroundBitmap = activity.blurBitmap(activity.colorImage.getDrawingCache(true), activity.blurRadius);
        Bitmap overlayBitmap = activity.overlayImage.getDrawingCache(true);
        Bitmap newOverlayBitmap = BitmapKeyColorUtils.replaceColorWithTransparent(backgroundBitmap, overlayBitmap);
        // Afterwards the source views are hidden, so only the result view shows the combined
        // image.
        activity.overlayImage.setDrawingCacheEnabled(false);
        activity.overlayImage.setVisibility(View.INVISIBLE);
        activity.resultImage = activity.findViewById(R.id.imageView333);
        activity.resultImage.setImageBitmap(newOverlayBitmap);
        activity.colorImage.setDrawingCacheEnabled(false);
        activity.colorImage.setVisibility(View.INVISIBLE);
    }
}
