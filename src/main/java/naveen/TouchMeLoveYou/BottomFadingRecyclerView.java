/*
 * RecyclerView that fades only its bottom edge: the top fading strength is fixed at 0, while the
 * bottom keeps the inherited strength.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return 0; // no top fading
    }
}
