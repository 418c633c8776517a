package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Shape 4: shows its background and overlay, blurs the photo, keys it against the overlay and puts
 * the result in imageView333.
 */
public final class PipStage4ClickListener implements View.OnClickListener {
	
	public final PipGestureImageActivity activity;
	public PipStage4ClickListener(PipGestureImageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.shapeIndex = 4;
		activity.backgroundImage.setBackgroundResource(R.drawable.bgg4);
		
		// 0 is View.VISIBLE and 4 below is View.INVISIBLE. The overlay is shown only while its
		// snapshot is taken.
		activity.overlayImage.setVisibility(Integer.valueOf(Integer.toString(0)));
		activity.overlayImage.setBackgroundResource(R.drawable.pp4);
		activity.colorImage = (ImageView) activity.findViewById(R.id.imageView444);
		 // Scales the photo to the screen only when both sizes are known. Otherwise the photo is
		 // shown at its own size.
		 if (activity.screenWidth > 0 & activity.screenHeight > 0) {
		    Bitmap newBI = Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true);
		    activity.colorImage.setImageBitmap(newBI);
		 }else {
			 activity.colorImage.setImageBitmap(activity.currentBitmap);
		 }       
		activity.colorImage.buildDrawingCache(true);
		activity.colorImage.setDrawingCacheEnabled(true);
		
		activity.overlayImage.buildDrawingCache(true);
	    activity.overlayImage.setDrawingCacheEnabled(true);
	    Bitmap viewbitmap1 = activity.blurBitmap(activity.colorImage.getDrawingCache(true),activity.blurRadius);
	    Bitmap viewbitmap2 = activity.overlayImage.getDrawingCache(true);
	    int viewbitmap2Width = activity.overlayImage.getWidth();
		int viewbitmap2Height = activity.overlayImage.getHeight();
		
		// Both caches stay enabled until this call returns, because disabling a view's drawing
		// cache destroys the cached bitmap.
		Bitmap bmp = BitmapKeyColorUtils.replaceColorWithTransparent(viewbitmap1, viewbitmap2);
		activity.overlayImage.setDrawingCacheEnabled(false);
		activity.overlayImage.setVisibility(Integer.valueOf(Integer.toString(4)));

		activity.resultImage = (ImageView) activity.findViewById(R.id.imageView333);
		activity.resultImage.setImageBitmap(bmp);
		activity.colorImage.setDrawingCacheEnabled(false);
		activity.colorImage.setVisibility(Integer.valueOf(Integer.toString(4)));

	}
}
