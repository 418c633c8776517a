package naveen.calendars;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

import naveen.TouchMeLoveYou.R;

/**
 * The calendar lock screen: an overlay window with the chosen theme, the time, the date and the
 * slide text. A double tap or a vertical fling (ShutterGestureListener) removes it and finishes.
 */
public class CldrShutterActivity extends Activity implements ShutterGestureListener.ShutterActionListener {
	public WindowManager windowManager;
	/**
	 * The view added to the WindowManager; ShutterGestureListener removes it.
	 */
	public RelativeLayout lockView;
	public ShutterGestureListener gestureListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the overlay permission addView throws, so the lock does not show.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Settings.canDrawOverlays(this)) {
			finish();
			return;
		}
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		lockView = new RelativeLayout(getBaseContext());
		View.inflate(this, R.layout.cldrmain_activity, lockView);
		lockView.setSystemUiVisibility(1284);

		String theme = getSharedPreferences("cube2settings", 0).getString("set_cldr", "0");
		((ImageView) lockView.findViewById(R.id.cldrtheme)).setImageResource(CldrSelectbgtype.THEMES[Integer.parseInt(theme)]);
		((TextView) lockView.findViewById(R.id.cldrtime)).setText(DateFormat.getTimeFormat(this).format(new Date()));
		((TextView) lockView.findViewById(R.id.cldrdate)).setText(CldrDemo0.today(this));
		((CldrSlidemeTextViewL) lockView.findViewById(R.id.cldrslide)).setStart(true);

		gestureListener = new ShutterGestureListener(this, this, windowManager, lockView);
		// The overlay is a window of its own, so its touches never reach dispatchTouchEvent.
		lockView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				gestureListener.detector.onTouchEvent(event);
				return true;
			}
		});
		windowManager.addView(lockView, params);
	}

	/**
	 * 1 up, 2 down, 3 left, 4 right. The listener itself removes the overlay after 1 and 2; left
	 * and right leave it up.
	 */
	public void onSwipe(int direction) {
	}
}
