/*
 * Applies one frame shape to the editor's photo. It stores the shape number, sets the background
 * and overlay images and draws the current photo into imageView444. It then blurs that view's
 * drawing cache and keys it against the overlay's cache through BitmapKeyColorUtils. The framed
 * bitmap is shown in imageView333, and both helper views are hidden.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Picks shape 1 (or, through FmButtonListener5/6/7, the shape they name): shows bggN behind and ppN
 * as the overlay, blurs the photo, keys it against the overlay and shows the result in imageView333.
 */
public class FmButtonListener1 implements View.OnClickListener {

    public final PipGestureImageActivity activity;
    /**
     * The shape number and two drawable resources; the public constructor fixes them to 1, bgg1
     * and pp1.
     */
    private final int shape;
    private final int background;
    private final int overlay;

    public FmButtonListener1(PipGestureImageActivity activity) {
        this(activity, 1, R.drawable.bgg1, R.drawable.pp1);
    }

    FmButtonListener1(PipGestureImageActivity activity, int shape, int background, int overlay) {
        this.activity = activity;
        this.shape = shape;
        this.background = background;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        activity.shapeIndex = shape;
        activity.backgroundImage.setBackgroundResource(background);
        activity.overlayImage.setVisibility(View.VISIBLE);
        activity.overlayImage.setBackgroundResource(overlay);
        activity.colorImage = activity.findViewById(R.id.imageView444);
        // Scales the photo to the screen size when both sides are known, otherwise shows it at its
        // own size.
        if (activity.screenWidth > 0 & activity.screenHeight > 0) {
            activity.colorImage.setImageBitmap(Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true));
        } else {
            activity.colorImage.setImageBitmap(activity.currentBitmap);
        }
        // The caches are switched on only long enough to read both views as bitmaps, and are
        // turned off again below.
        activity.colorImage.buildDrawingCache(true);
        activity.colorImage.setDrawingCacheEnabled(true);
        activity.overlayImage.buildDrawingCache(true);
        activity.overlayImage.setDrawingCacheEnabled(true);
        Bitmap blurred = activity.blurBitmap(activity.colorImage.getDrawingCache(true), activity.blurRadius);
        Bitmap framed = BitmapKeyColorUtils.replaceColorWithTransparent(blurred, activity.overlayImage.getDrawingCache(true));
        activity.overlayImage.setDrawingCacheEnabled(false);
        // The overlay is hidden once its cache has been read, since the key step only needed its
        // pixels.
        activity.overlayImage.setVisibility(View.INVISIBLE);
        activity.resultImage = activity.findViewById(R.id.imageView333);
        activity.resultImage.setImageBitmap(framed);
        activity.colorImage.setDrawingCacheEnabled(false);
        activity.colorImage.setVisibility(View.INVISIBLE);
    }
}
