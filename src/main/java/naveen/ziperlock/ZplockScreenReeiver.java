/*
 * Reacts to screen broadcasts by bringing up ZpStartActivity while the zip lock is enabled. It
 * reads "Lock" and "set_backgroundzip" from "cube2settings" on every event, so changes made in
 * ZpAppzip apply at once. Nothing happens unless "Lock" is "zip", and a missing set_backgroundzip
 * counts as "on".
 */
package naveen.ziperlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ZplockScreenReeiver extends BroadcastReceiver {
	 
	   @Override
	   public final void onReceive(Context context, Intent intent) {
		   SharedPreferences settings2 =context.getSharedPreferences("cube2settings",0);
		   String lock = settings2.getString("Lock", "");
		   if(lock.equals("zip"))
		   {
			   // On screen off the lock activity is launched, so it is already in front when the
			   // screen turns on again.
			   if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) 
			   	{
				   SharedPreferences settings =context.getSharedPreferences("cube2settings",0);
				   SharedPreferences.Editor editor2 = settings.edit();
				   String set_background = settings.getString("set_backgroundzip", "on");
				   if(set_background.equals("on"))
				   {
					   Intent myIntent = new Intent(context, ZpStartActivity.class);
					   // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an
					   // activity.
					   myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					   context.startActivity(myIntent);					
				   }
			   	}
			   else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) 
			   	{
				   SharedPreferences settings = context.getSharedPreferences("cube2settings",0);
				   SharedPreferences.Editor editor2 = settings.edit();
				   String set_background = settings.getString("set_backgroundzip", "on");
				   if(set_background.equals("on"))
				   {
			   			Intent myIntent = new Intent(context, ZpStartActivity.class);
			   			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				   }
			   	}
				else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) 
				{
					SharedPreferences settings =context.getSharedPreferences("cube2settings",0);
					SharedPreferences.Editor editor2 = settings.edit();
					String set_background = settings.getString("set_backgroundzip", "on");
					if(set_background.equals("on"))
					{
						// When a boot-completed broadcast arrives, the lock activity is launched
						// the same way as on screen off.
						Intent myIntent = new Intent(context, ZpStartActivity.class);
						myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(myIntent);					
					}
				}
		   }
	   }
	 
	}
