/*
 * Tests the teddy chooser and the overlay camera. Choosing a teddy stores its number in the "cam"
 * preferences and opens MyCuteTeddyCamera. That activity shows the teddy rotated over the camera
 * preview. A touch starts autofocus, and a successful focus callback takes a picture; the JPEG is
 * saved to external storage and handed to Change. The ShootingCamera shadow replaces
 * Camera.takePicture, so a prepared JPEG reaches the app's picture callback without a real camera.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import gesture.GestureDetectorsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeddyCameraTest {

	@Test
	public void chosenTeddyIsStoredAndShownRotatedOverTheCamera() {
		SelectPhoto select = Robolectric.buildActivity(SelectPhoto.class).setup().get();
		select.bg7(null);
		// bg7 saves "7" under key "cam" in the "cam" preferences and starts the camera activity.
		assertEquals("7", select.getSharedPreferences("cam", 0).getString("cam", ""));
		Intent started = shadowOf(select).getNextStartedActivity();
		assertEquals(MyCuteTeddyCamera.class.getName(), started.getComponent().getClassName());

		// The camera is built from the intent that SelectPhoto started, just as the system would
		// launch it.
		MyCuteTeddyCamera camera = Robolectric.buildActivity(MyCuteTeddyCamera.class, started).setup().get();
		ImageView overlay = (ImageView) camera.findViewById(R.id.imageview2);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		// bg7 is 160x240; turned by 270 degrees it lies 240 wide
		assertEquals(240, ((BitmapDrawable) overlay.getDrawable()).getBitmap().getWidth());
		// A non-null camera shows that cameraSurface opened one during setup.
		assertNotNull(camera.cameraSurface.camera);
	}

	/** A camera whose shot is a real JPEG: its bytes reach the picture callback the app sets. */
	@Implements(Camera.class)
	public static class ShootingCamera extends ShadowCamera {
		/**
		 * Static so the test can set the bytes before the activity builds its Camera, which the
		 * shadow then serves.
		 */
		static byte[] jpeg;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback picture) {
			// Only the final JPEG callback is invoked; the shutter and raw callbacks are never
			// called.
			picture.onPictureTaken(jpeg, null);
		}
	}

	@Test
	@Config(shadows = ShootingCamera.class)
	public void aTouchFocusesTakesThePictureSavesItAndChangeShowsIt() throws Exception {
		// External storage must report mounted, or the save has nowhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ByteArrayOutputStream shot = new ByteArrayOutputStream();
		// A 12x8 JPEG; its width of 12 is checked once Change shows it.
		Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
		ShootingCamera.jpeg = shot.toByteArray();
		MyCuteTeddyCamera camera = Robolectric.buildActivity(MyCuteTeddyCamera.class).setup().get();
		long now = SystemClock.uptimeMillis();
		camera.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The ACTION_DOWN asked for autofocus, and the test then reports success by hand, which
		// makes the camera take the picture.
		shadowOf(camera.cameraSurface.camera).invokeAutoFocusCallback(true, camera.cameraSurface.camera);

		File photo = new File(Environment.getExternalStorageDirectory(), "PlayPhoto1.jpg");
		assertTrue(photo.exists());
		Intent started = shadowOf(camera).getNextStartedActivity();
		assertEquals(Change.class.getName(), started.getComponent().getClassName());
		// The camera finishes after starting Change.
		assertTrue(camera.isFinishing());

		Change change = Robolectric.buildActivity(Change.class, started).setup().get();
		// Width 12 shows that Change displays the shot that was saved.
		assertEquals(12, ((BitmapDrawable) change.imageView.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aTouchFromDownToUpShowsOneShortToast() {
		MyCuteTeddyCamera camera = Robolectric.buildActivity(MyCuteTeddyCamera.class).setup().get();
		// A down, move and up sequence must together produce exactly one short toast.
		camera.onTouchEvent(GestureDetectorsTest.event(MotionEvent.ACTION_DOWN, 5, 5));
		camera.onTouchEvent(GestureDetectorsTest.event(MotionEvent.ACTION_MOVE, 9, 9));
		camera.onTouchEvent(GestureDetectorsTest.event(MotionEvent.ACTION_UP, 9, 9));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}
}
