package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Picks shape 1: shows bgg1 behind and pp1 as the overlay, blurs the photo, keys it against the
 * overlay and shows the result in imageView333.
 */
public final class FmButtonListener1 implements View.OnClickListener {

    public final PipGestureImageActivity activity;

    public FmButtonListener1(PipGestureImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shapeIndex = 1;
        activity.backgroundImage.setBackgroundResource(R.drawable.bgg1);
        activity.overlayImage.setVisibility(View.VISIBLE);
        activity.overlayImage.setBackgroundResource(R.drawable.pp1);
        activity.colorImage = activity.findViewById(R.id.imageView444);
        if (activity.screenWidth > 0 & activity.screenHeight > 0) {
            activity.colorImage.setImageBitmap(Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true));
        } else {
            activity.colorImage.setImageBitmap(activity.currentBitmap);
        }
        activity.colorImage.buildDrawingCache(true);
        activity.colorImage.setDrawingCacheEnabled(true);
        activity.overlayImage.buildDrawingCache(true);
        activity.overlayImage.setDrawingCacheEnabled(true);
        Bitmap blurred = activity.blurBitmap(activity.colorImage.getDrawingCache(true), activity.blurRadius);
        Bitmap framed = BitmapKeyColorUtils.replaceColorWithTransparent(blurred, activity.overlayImage.getDrawingCache(true));
        activity.overlayImage.setDrawingCacheEnabled(false);
        activity.overlayImage.setVisibility(View.INVISIBLE);
        activity.resultImage = activity.findViewById(R.id.imageView333);
        activity.resultImage.setImageBitmap(framed);
        activity.colorImage.setDrawingCacheEnabled(false);
        activity.colorImage.setVisibility(View.INVISIBLE);
    }
}
