/*
 * Starts CldrShutterActivity when the screen turns off or the device finishes booting, provided
 * the "set_back" value in the "cube2settings" preferences is "on". Each branch reads the
 * preference again on every broadcast, so a change takes effect at the next event. Screen-on
 * broadcasts read the same value but start nothing.
 */
package naveen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import naveen.calendars.CldrShutterActivity;

public class lockScreenReeiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Showing the lock screen
            SharedPreferences settings = context.getSharedPreferences("cube2settings", 0);
            SharedPreferences.Editor editor = settings.edit();
            // A missing key reads as "on", so the activity is launched until some other value has
            // been stored.
            String set_back = settings.getString("set_back", "on");
            if (set_back.equals("on")) {

                Intent lockScreenIntent = new Intent(context, CldrShutterActivity.class);
                // The receiver's context is not an Activity, and Android only lets such a context
                // start an activity when it is given its own task.
                lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lockScreenIntent);
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            SharedPreferences settings = context.getSharedPreferences("cube2settings", 0);
            SharedPreferences.Editor editor = settings.edit();
            String set_back = settings.getString("set_back", "on");
            if (set_back.equals("on")) {
            }

        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Showing the lock screen when android is ready or loaded
            try {
                SharedPreferences settings = context.getSharedPreferences("cube2settings", 0);
                SharedPreferences.Editor editor = settings.edit();
                String set_back = settings.getString("set_back", "on");
                if (set_back.equals("on")) {

                    Intent lockScreenIntent = new Intent(context, CldrShutterActivity.class);
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(lockScreenIntent);

                } else {
                    // When the setting is not "on", the boot intent is logged at verbose level
                    // instead of launching anything.
                    Log.v("", "Hello  else" + intent.toString());

                }

            } catch (Exception e) {
                // Any failure while reading the preference or starting the activity at boot is
                // logged here instead of escaping the receiver.
                Log.v("", "Hello  exception" + e.toString());

            }
        }

    }

}
