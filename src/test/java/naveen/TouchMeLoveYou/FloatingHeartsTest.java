/*
 * Drives the floating-hearts screens and their overlay service under Robolectric. The main screen
 * either asks for the overlay permission or starts the service. The count bar and the shape grid
 * write the shared "cube2settings" preferences and then restart the service. The service reads
 * those settings and adds one overlay window per heart. Tests that need the service to start first
 * switch overlay permission on, since without it the main screen only opens the permission
 * settings.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FloatingHeartsTest {

	@Test
	public void withoutOverlayPermissionTheSettingsScreenIsAsked() {
		// Overlay permission is off by default, so setup must open the settings screen for this
		// package and start no service.
		FlotMainActivity1 screen = Robolectric.buildActivity(FlotMainActivity1.class).setup().get();

		Intent asked = shadowOf(screen).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
		assertEquals("package:naveen.TouchMeLoveYou", asked.getDataString());
		assertEquals(null, shadowOf(screen).getNextStartedService());
	}

	@Test
	public void wallpaperButtonOpensThePreviewOfTheBubbleWallpaper() {
		FlotMainActivity1 screen = Robolectric.buildActivity(FlotMainActivity1.class).setup().get();
		// Drains the permission request so the next started activity is the wallpaper preview.
		shadowOf(screen).getNextStartedActivity();
		screen.setlivewall(null);

		Intent preview = shadowOf(screen).getNextStartedActivity();
		ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(screen, BubbleWallpaperService.class), wallpaper);
	}

	@Test
	public void countBarStopSavesTheCountAndRestartsTheService() {
		// Set before the activity is built, so setup starts the service instead of asking for
		// permission.
		ShadowSettings.setCanDrawOverlays(true);
		FlotMainActivity1 screen = Robolectric.buildActivity(FlotMainActivity1.class).setup().get();
		// Reading the start made by setup here leaves only the count bar's starts for
		// assertRestarted.
		assertEquals(FloatValentineLiveScreenService.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		SeekBar count = screen.findViewById(R.id.volume_bar);
		count.setProgress(7);
		// The count is saved when tracking stops, and 7 must then be read back under "count".
		shadowOf(count).getOnSeekBarChangeListener().onStopTrackingTouch(count);

		assertEquals(7, screen.getSharedPreferences("cube2settings", 0).getInt("count", -1));
		assertRestarted(screen);
	}

	@Test
	public void touchPlaysTheKissSoundAndShowsTheAnimation() {
		// The shadow player only plays a data source registered with media info; this gives the
		// kiss clip a 200 ms duration.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://naveen.TouchMeLoveYou/" + R.raw.one),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		FlotMainActivity1 screen = Robolectric.buildActivity(FlotMainActivity1.class).setup().get();
		long now = SystemClock.uptimeMillis();
		MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
		screen.onTouchEvent(touch);

		assertEquals(R.raw.one, shadowOf(screen.mediaPlayer).getSourceResId());
		assertTrue(screen.mediaPlayer.isPlaying());
		assertEquals(2, screen.animation.getNumberOfFrames());
		MediaPlayer finished = screen.mediaPlayer;
		// Idling 300 ms runs past the 200 ms clip, so it completes before the second touch, which
		// is expected to release the finished player.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		screen.onTouchEvent(touch);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
	}

	@Test
	public void shapeTapStoresItsNumberedKeyAndRestartsTheService() {
		ShadowSettings.setCanDrawOverlays(true);
		FloatPaPatternActivity2 picker = Robolectric.buildActivity(FloatPaPatternActivity2.class).setup().get();
		GridView grid = picker.findViewById(R.id.grid);
		// Position 25 is the last of the 26 shapes; its stored key is numbered from one, so it
		// becomes "lipsch26".
		assertEquals(26, grid.getAdapter().getCount());
		grid.performItemClick(null, 25, 25);

		assertEquals("lipsch26", picker.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("cube2_shape", ""));
		assertRestarted(picker);
	}

	@Test
	public void backShowsTheExitDialogWhoseExitImageFinishes() {
		FloatPaPatternActivity2 picker = Robolectric.buildActivity(FloatPaPatternActivity2.class).setup().get();
		// Back opens a dialog rather than finishing; cancel only dismisses it and exit finishes
		// the activity.
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());

		exit.findViewById(R.id.cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(picker.isFinishing());
		exit.findViewById(R.id.exit).performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void serviceShowsCountHeartWindowsAndRemovesThemOnDestroy() {
		Context context = RuntimeEnvironment.getApplication();
		// Three hearts of size 20 at transparency 5; the checks below expect windows 40 wide,
		// twice the size, and alpha 0.5.
		context.getSharedPreferences("cube2settings", 0).edit().putInt("count", 3).putInt("size", 20)
				.putInt("transparent", 5).putString("cube2_shape", "lipsch4").commit();
		// the hearts move on every frame; a paused Choreographer keeps the looper from running forever
		ShadowChoreographer.setPaused(true);
		ServiceController<FloatValentineLiveScreenService> controller =
				Robolectric.buildService(FloatValentineLiveScreenService.class).create().startCommand(0, 1);
		ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));

		assertEquals(3, windows.getViews().size());
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) windows.getViews().get(0).getLayoutParams();
		assertEquals(40, params.width);
		assertEquals(0.5f, params.alpha, 0.001f);
		// The service is expected to run in the foreground with notification id 1.
		assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
		// Destroying must remove every window it added, leaving the window manager empty.
		controller.destroy();
		assertTrue(windows.getViews().isEmpty());
	}

	/**
	 * 820 by 360 dp is wider than twice its height of 720, the case this test covers.
	 */
	@Test
	@Config(qualifiers = "w820dp-h360dp")
	public void onAScreenWiderThanTwiceItsHeightTheHeartsStartWithinItsWidth() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("cube2settings", 0).edit().putInt("count", 12).putInt("size", 20).commit();
		ShadowChoreographer.setPaused(true);
		Robolectric.buildService(FloatValentineLiveScreenService.class).create().startCommand(0, 1);
		ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));

		assertEquals(12, windows.getViews().size());
		// Each heart's starting x must lie inside the 820 width.
		for (View heart : windows.getViews())
			assertTrue(((WindowManager.LayoutParams) heart.getLayoutParams()).x < 820);
	}

	/** Started (told to stop), stopped, then started again with request_stop false. */
	private static void assertRestarted(android.app.Activity screen) {
		// The three intents are read in order from the activity's queue, so a start the caller has
		// not read would shift them.
		String service = FloatValentineLiveScreenService.class.getName();
		assertEquals(service, shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertEquals(service, shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		Intent restart = shadowOf(screen).getNextStartedService();
		// The default is true, so the check also fails if the extra is missing.
		assertFalse(restart.getBooleanExtra("request_stop", true));
	}
}
