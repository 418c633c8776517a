package base;

import android.app.Activity;

/**
 * Base of the photo editors (SimpleActivity, ClrngHindiFrbgSimpleActivity, TBDGestureImageActivity,
 * PipGestureImageActivity). Their listeners read the log tag through the editor, as X.TAG.
 */
public class BaseActivity extends Activity {
	public static final String TAG = "BaseActivity";
}
