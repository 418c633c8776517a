/*
 * While running, disables the system keyguard and listens for screen on and off broadcasts through
 * lockScreenReeiver; onDestroy undoes both. CldrMainActivityLock's lock toggle starts and stops
 * it, and binding returns null.
 */
package naveen.calendars;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import naveen.receiver.lockScreenReeiver;

public class CldrMyService extends Service {
	public lockScreenReeiver screenReceiver;
	public KeyguardManager.KeyguardLock mLock;
	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}	
	@Override
	public final void onCreate() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The lock is kept in a field because reenableKeyguard must be called on this same object
		// in onDestroy.
		mLock = keyguardManager.newKeyguardLock("IN");
		mLock.disableKeyguard();
		// Registered at runtime, since screen on and off broadcasts reach only receivers
		// registered in code.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new lockScreenReeiver();
		registerReceiver(screenReceiver, filter);
		super.onCreate();
	}
	@Override
	public final void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}	
	@Override
	public final void onDestroy() {
		unregisterReceiver(screenReceiver);
		mLock.reenableKeyguard();
		super.onDestroy();
	}
}
