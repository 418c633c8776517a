/*
 * A click listener whose onClick does nothing at all.
 */
package naveen.TouchMeLoveYou;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
