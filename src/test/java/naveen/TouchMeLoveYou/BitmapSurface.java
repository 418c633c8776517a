package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;

/** A surface holder whose canvas draws into a bitmap, an engine on one, and the colour at the middle of a drawable. */
public final class BitmapSurface {
	public static SurfaceHolder holder(Bitmap bitmap) {
		Canvas canvas = new Canvas(bitmap);
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
	}

	/** Gives the engine a 480 by 800 surface that draws into the returned bitmap. */
	public static Bitmap onScreen(WallpaperService.Engine engine) {
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = holder(screen);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		return screen;
	}

	public static int colourOf(int drawable) {
		Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}
}
