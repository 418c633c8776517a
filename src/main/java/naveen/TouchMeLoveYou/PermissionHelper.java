/*
 * Checks read access to external storage and starts the runtime request when it is missing. It
 * returns true when the permission is already held, or on devices below API 23 where the check is
 * skipped. Otherwise it returns false at once, and the caller learns the outcome later through the
 * activity's permission result with request code 1. When the system says a rationale should be
 * shown, a dialog explains the need first and requests only if the user taps yes.
 */
package naveen.TouchMeLoveYou;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    @TargetApi(16)
    public static boolean requestStoragePermission(final Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity on this path, or the cast throws
                // ClassCastException.
                final Activity activity = (Activity)context;
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(16)
                        public void onClick(final DialogInterface dialog, final int which) {
                            ActivityCompat.requestPermissions(activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 1);
                        }
                    });
                    builder.create().show();
                }
                else {
                    ActivityCompat.requestPermissions(activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 1);
                }
                // False means "not yet granted", whether or not a request or dialog was just
                // started.
                return false;
            }
        }
        return true;
    }
}
