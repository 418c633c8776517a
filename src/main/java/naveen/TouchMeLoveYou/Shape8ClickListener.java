/*
 * Applies shape 8: sets the bgg8 background and pp8 overlay, puts the current bitmap into the
 * colour view, runs that view's drawing cache through the activity's blurBitmap with blurRadius,
 * and passes the result with the overlay's cache to
 * BitmapKeyColorUtils.replaceColorWithTransparent. The output goes into the result view, while the
 * colour and overlay views are hidden again.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;

public final class Shape8ClickListener implements View.OnClickListener {
    public final PipGestureImageActivity activity;

    public void onClick(View view) {
        this.activity.shapeIndex = 8;
        this.activity.backgroundImage.setBackgroundResource(R.drawable.bgg8);
        // The overlay is shown so its drawing cache is filled before it is read below.
        this.activity.overlayImage.setVisibility(View.VISIBLE);
        this.activity.overlayImage.setBackgroundResource(R.drawable.pp8);
        this.activity.colorImage = this.activity.findViewById(R.id.imageView444);
        Bitmap bitmap = this.activity.currentBitmap;
        // Scaling to the screen is skipped until both dimensions are known; the bitmap then keeps
        // its own size.
        if (this.activity.screenWidth > 0 && this.activity.screenHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, this.activity.screenWidth, this.activity.screenHeight, true);
        }
        this.activity.colorImage.setImageBitmap(bitmap);
        // Caches are built before being enabled and read; disabling them afterwards drops them, so
        // each click builds fresh ones.
        this.activity.colorImage.buildDrawingCache(true);
        this.activity.colorImage.setDrawingCacheEnabled(true);
        this.activity.overlayImage.buildDrawingCache(true);
        this.activity.overlayImage.setDrawingCacheEnabled(true);
        bitmap = this.activity.blurBitmap(this.activity.colorImage.getDrawingCache(true), this.activity.blurRadius);
        Bitmap drawingCache = this.activity.overlayImage.getDrawingCache(true);
        Bitmap result = BitmapKeyColorUtils.replaceColorWithTransparent(bitmap, drawingCache);
        this.activity.overlayImage.setDrawingCacheEnabled(false);
        // Only the result view stays visible afterwards.
        this.activity.overlayImage.setVisibility(View.INVISIBLE);
        this.activity.resultImage = this.activity.findViewById(R.id.imageView333);
        this.activity.resultImage.setImageBitmap(result);
        this.activity.colorImage.setDrawingCacheEnabled(false);
        this.activity.colorImage.setVisibility(View.INVISIBLE);
    }

    public Shape8ClickListener(PipGestureImageActivity pipGestureImageActivity) {
        this.activity = pipGestureImageActivity;
    }
}
