/*
 * Service that, while running, turns off the system keyguard and listens for screen on/off
 * broadcasts with a ZplockScreenReeiver, which brings up the zip lock screen when the lock is
 * enabled. onCreate gets the keyguard lock and registers the receiver. onDestroy unregisters the
 * receiver and turns the keyguard back on, so both last exactly as long as the service.
 */
package naveen.ziperlock;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ZpMyService extends Service 
{

	
		 @Override
		    public final IBinder onBind(Intent intent) {
		        // Binding yields no interface; the screens start this service with startService.
		        return null;
		    }

		    public ZplockScreenReeiver screenReceiver;
		    public KeyguardManager.KeyguardLock keyguardLock;
		    
		    @Override
		    public final void onCreate() {
		    	
				KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
				keyguardLock =  keyguardManager.newKeyguardLock("IN");
				keyguardLock.disableKeyguard();  
		        
		        final IntentFilter theFilter = new IntentFilter();
		        /** System Defined Broadcast */
		        theFilter.addAction(Intent.ACTION_SCREEN_ON);
		        theFilter.addAction(Intent.ACTION_SCREEN_OFF);
		        screenReceiver = new ZplockScreenReeiver();
		        // ACTION_SCREEN_ON and ACTION_SCREEN_OFF reach only receivers registered at
		        // runtime, so events arrive only while this registration exists.
		        registerReceiver(screenReceiver, theFilter);
		        
		        super.onCreate();
		    }

		    @Override
		    public final void onDestroy() {
		        unregisterReceiver(screenReceiver);
		        keyguardLock.reenableKeyguard();
		        super.onDestroy();
		    }

		    @Override
		    public final void onStart(Intent intent, int startId) {
		        super.onStart(intent, startId);
		    }
	
}
