package util;

import android.graphics.Bitmap;

import naveen.TouchMeLoveYou.TaggedBitmap;

import java.util.ArrayList;

public class BitmapListUtil {
	/**
	 * Appends the bitmap as a new tile, so the list order is the grid order.
	 */
	public static void addBitmap(Bitmap bitmap, ArrayList<TaggedBitmap> list) {
		list.add(new TaggedBitmap(bitmap));
	}
}
