/*
 * Click handler for ZpAppzip's image-map button; a tap runs no code.
 */
package naveen.ziperlock;

import android.view.View;

public final class ImageMapClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
    }
}
