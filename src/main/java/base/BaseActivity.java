package base;

import android.app.Activity;

/**
 * Base of the photo editors (SimpleActivity, ClrngHindiFrbgSimpleActivity, TBDGestureImageActivity,
 * PipGestureImageActivity).
 */
public class BaseActivity extends Activity {
}
