/*
 * Switches the picture-in-picture screen to shape 4 and rebuilds its result image. It sets the
 * bgg4 background and briefly shows the pp4 overlay. It loads currentBitmap into colorImage,
 * scaled to the screen size when both sizes are positive. The cache of colorImage is blurred by
 * blurRadius, and the blur and the overlay snapshot go to
 * BitmapKeyColorUtils.replaceColorWithTransparent. The outcome goes to resultImage, while
 * colorImage and the overlay end hidden.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;

public final class PipStage4ClickListener implements View.OnClickListener {
	
	public final PipGestureImageActivity activity;
	public PipStage4ClickListener(PipGestureImageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.shapeIndex = 4;
		activity.backgroundImage.setBackgroundResource(R.drawable.bgg4);
		
		// The overlay is shown only while its snapshot is taken.
		activity.overlayImage.setVisibility(View.VISIBLE);
		activity.overlayImage.setBackgroundResource(R.drawable.pp4);
		activity.colorImage = activity.findViewById(R.id.imageView444);
		 if (activity.screenWidth > 0 & activity.screenHeight > 0) {
		    Bitmap scaled = Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true);
		    activity.colorImage.setImageBitmap(scaled);
		 }else {
			 activity.colorImage.setImageBitmap(activity.currentBitmap);
		 }       
		// Each cache is built and enabled before it is read, because both blurBitmap and the
		// overlay snapshot need them.
		activity.colorImage.buildDrawingCache(true);
		activity.colorImage.setDrawingCacheEnabled(true);
		
		activity.overlayImage.buildDrawingCache(true);
	    activity.overlayImage.setDrawingCacheEnabled(true);
	    Bitmap blurred = activity.blurBitmap(activity.colorImage.getDrawingCache(true),activity.blurRadius);
	    Bitmap overlay = activity.overlayImage.getDrawingCache(true);
		
		// framed is made before either cache is disabled, because disabling a view's drawing cache
		// releases its bitmap.
		Bitmap framed = BitmapKeyColorUtils.replaceColorWithTransparent(blurred, overlay);
		activity.overlayImage.setDrawingCacheEnabled(false);
		activity.overlayImage.setVisibility(View.INVISIBLE);

		activity.resultImage = activity.findViewById(R.id.imageView333);
		activity.resultImage.setImageBitmap(framed);
		activity.colorImage.setDrawingCacheEnabled(false);
		activity.colorImage.setVisibility(View.INVISIBLE);

	}
}
