/*
 * Activity that starts ZpMyService and finishes in onCreate without setting any content.
 */
package naveen.ziperlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ZpStartLockScreen extends Activity
{

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Intent intent = new Intent(this, ZpMyService.class);
        startService(intent);
        finish();
    }
}
