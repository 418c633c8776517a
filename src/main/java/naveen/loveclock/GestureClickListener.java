/*
 * Click listener whose onClick has an empty body, so taps do nothing.
 */
package naveen.loveclock;

import android.view.View;

public  final class GestureClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
