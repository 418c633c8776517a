/*
 * Walks the app's start flow. start builds the splash screen and advances the main looper. It then
 * hands each started intent to open, which builds that activity, lets it settle and calls save to
 * render its decor view into a PNG.
 */
package naveen.TouchMeLoveYou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (not a test): starts SplashActivity, follows it
 * to the screen it opens and saves a PNG of each screen under target/screens/. With -Dcell=N it
 * also taps menu cell N and saves the screen that opens.
 * Run: mvn -q test -Dtest=AppStart [-Dcell=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		save(splash, "0-splash");
		// Four seconds of looper time lets delayed work the splash posted run;
		// getNextStartedActivity then yields the intent it started, if any.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Activity menu = open(shadowOf(splash).getNextStartedActivity(), "1-menu");
		String cell = System.getProperty("cell");
		// Without a menu activity or a cell property, only the first two screens are saved.
		if (menu != null && cell != null && !cell.isEmpty()) {
			int position = Integer.parseInt(cell);
			((GridView) menu.findViewById(R.id.gridview)).performItemClick(null, position, position);
			open(shadowOf(menu).getNextStartedActivity(), "2-cell" + position);
		}
	}

	private static Activity open(Intent intent, String name) throws Exception {
		// An intent with no component, such as one naming only an action, cannot be built here, so
		// it is printed and nothing is saved.
		if (intent == null || intent.getComponent() == null) {
			System.out.println("AppStart: " + name + " started " + intent);
			return null;
		}
		// Loads the activity class by the component's name; asSubclass throws if it is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Half a second of looper time lets posted layout and loading work run before the
		// screenshot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		save(activity, name);
		return activity;
	}

	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Sizes below 1 are raised to 1 because createBitmap rejects a zero width or height, as
		// for a decor view never laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File(System.getProperty("user.dir"), "target/screens");
		dir.mkdirs();
		// Files are named by step and activity class, for example 0-splash-SplashActivity.png.
		File file = new File(dir, name + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("AppStart: " + file);
	}
}
