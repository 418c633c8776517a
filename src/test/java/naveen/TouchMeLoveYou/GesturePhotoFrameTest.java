/*
 * Walks the photo-frame editor from picking a gallery picture through framing, saving, sharing and
 * setting it as the kiss wallpaper, then checks the failing paths. Share works only on a saved
 * file. The wallpaper button stores the saved path under "ownkiss" in "cube2settings" before
 * opening the live wallpaper preview, so the order pick, frame, save, share, wallpaper matters.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GesturePhotoFrameTest {

	@Test
	public void pickedPhotoInAFrameIsSavedSharedAndSetAsTheKissWallpaper() throws Exception {
		// Registers a gallery provider from another test under the media authority, so the picked
		// URI resolves to a row.
		Robolectric.setupContentProvider(DeviceGalleryTest.Media.class, MediaStore.AUTHORITY);
		GestureImageActivity frame = Robolectric.buildActivity(GestureImageActivity.class).setup().get();
		// A 30-pixel-wide JPEG; the width check below expects the picked URI to load this picture.
		MyCreationsTest.saveJpeg(new File(frame.getFilesDir(), "p1.jpg"), 30);
		// Setup is expected to launch the picker for a result straight away.
		ShadowActivity.IntentForResult pick = shadowOf(frame).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(frame).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		ImageView photo = (ImageView) frame.findViewById(R.id.iv_gesture);
		assertEquals(30, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
		// nothing saved yet: share says so and starts nothing
		shadowOf(frame).clearNextStartedActivities();
		frame.findViewById(R.id.facebook).performClick();
		assertEquals("Could not share the picture", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(frame).getNextStartedActivity());

		frame.findViewById(R.id.fm3).performClick();
		frame.findViewById(R.id.button1).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), frame.getString(R.string.app_name));
		File saved = new File(folder, frame.fileName);
		// Reads the saved JPEG back from disk to check that the frame was drawn into it.
		Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
		// fm3 puts frame bg4, a ring of #039BE5, round the picture
		int edge = jpeg.getPixel(3, jpeg.getHeight() / 2);
		assertTrue(Color.blue(edge) > 180 && Color.red(edge) < 60);

		frame.findViewById(R.id.facebook).performClick();
		Intent share = shadowOf(frame).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
		// Share starts exactly one activity, the chooser wrapping the send intent.
		assertNull(shadowOf(frame).getNextStartedActivity());

		ViewGroup bar = (ViewGroup) frame.findViewById(R.id.button1).getParent();
		// after Save and Share comes Wallpaper
		bar.getChildAt(2).performClick();
		String wallpaper = frame.getSharedPreferences("cube2settings", 0).getString("ownkiss", "");
		assertEquals(new File(folder, frame.fileName).getPath(), wallpaper);
		assertTrue(new File(wallpaper).exists());
		// Started for a result, so it is read from the result queue.
		Intent preview = shadowOf(frame).getNextStartedActivityForResult().intent;
		assertEquals(new ComponentName(frame, CubeWallpaperService.class),
				preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

		// Rate and every frame on the bar answer a tap
		for (int i = 3; i < bar.getChildCount(); i++)
			assertTrue(bar.getChildAt(i).performClick());
	}

	@Test
	public void aPickWithoutAGalleryRowLeavesTheFrameEmptyAndASaveThatFailsSaysSo() throws Exception {
		// No provider is registered here, so the picked URI has no gallery row.
		GestureImageActivity frame = Robolectric.buildActivity(GestureImageActivity.class).setup().get();
		Intent pick = shadowOf(frame).getNextStartedActivityForResult().intent;
		shadowOf(frame).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.photos/1")));
		// The drawable is still a BitmapDrawable, but it holds no bitmap.
		assertNull(((BitmapDrawable) ((ImageView) frame.findViewById(R.id.iv_gesture)).getDrawable()).getBitmap());

		// a file takes the app folder's name, so nothing can be written there
		new File(Environment.getExternalStorageDirectory(), frame.getString(R.string.app_name)).createNewFile();
		// The save must fail and report it by toast, not throw.
		frame.findViewById(R.id.button1).performClick();
		assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
		// Wallpaper after a failed save must store no path and open no preview.
		frame.setwall(null);
		assertNull(frame.getSharedPreferences("cube2settings", 0).getString("ownkiss", null));
		assertNull(shadowOf(frame).getNextStartedActivityForResult());
	}
}
