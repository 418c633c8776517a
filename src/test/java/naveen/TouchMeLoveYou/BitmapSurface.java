package naveen.TouchMeLoveYou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;

/** A surface holder whose canvas draws into a bitmap, and the colour at the middle of a drawable. */
public final class BitmapSurface {
	public static SurfaceHolder holder(Bitmap bitmap) {
		Canvas canvas = new Canvas(bitmap);
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
	}

	public static int colourOf(int drawable) {
		Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}
}
