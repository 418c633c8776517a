/*
 * Pairs a Paint with a Path; the no-argument constructor leaves both null for the caller to set.
 */
package naveen.TouchMeLoveYou;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintPath {
    public Paint paint = null;
    public Path path = null;

    public PaintPath() {
    }

    public PaintPath(Paint paint, Path path) {
        this.paint = paint;
        this.path = path;
    }
}
