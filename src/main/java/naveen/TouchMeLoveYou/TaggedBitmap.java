/*
 * Mutable pair of a bitmap and a text label, with the label starting as an empty string rather
 * than null.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;

public final class TaggedBitmap {
    public Bitmap bitmap;
    public String label;

    public TaggedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.label = "";
    }
}
