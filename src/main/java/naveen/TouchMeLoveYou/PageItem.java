/*
 * Pairs a bitmap with a grid caption; every item starts with the label "Colouring Pages".
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;

public final class PageItem {
		public String label;
		public Bitmap bitmap;
	    
	    public PageItem(Bitmap btm){
	        bitmap = btm;
	        label = "Colouring Pages";
	    }
}
