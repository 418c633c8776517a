/*
 * Exercises the photo-in-photo editor. Most tests seed it through openWithPhoto with a one-colour
 * photo, so each pixel has a known value: blue before an effect, yellow after inverting. The tests
 * cover opening without a usable photo, shapes, filters, pick and camera results, sticker layers,
 * a failed save and the two wallpaper previews.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoInPhotoTest {

	/**
	 * Writes a 40 by 60 PNG filled with colour to the cache, stores its path under "path" in the
	 * "Score" preferences, builds the editor and idles the main looper so work it posted has run
	 * before the caller looks.
	 */
	private PipGestureImageActivity openWithPhoto(int colour) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File photo = new File(context.getCacheDir(), "photo.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		context.getSharedPreferences("Score", Context.MODE_PRIVATE).edit().putString("path", photo.getPath()).commit();
		PipGestureImageActivity activity = Robolectric.buildActivity(PipGestureImageActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The composed picture the editor shows in imageView333.
	 */
	private static Bitmap result(PipGestureImageActivity activity) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView333)).getDrawable()).getBitmap();
	}

	@Test
	public void withoutAUsableSavedPathTheEditorSendsTheUserToTheCropScreen() {
		// paramName "gallery" with no saved path makes the editor hand over to the crop screen
		// with the same paramName and finish.
		Intent gallery = new Intent().putExtra("paramName", "gallery");
		PipGestureImageActivity activity = Robolectric.buildActivity(PipGestureImageActivity.class, gallery).setup().get();
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals(PipCopyOfCropActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals("gallery", crop.getStringExtra("paramName"));
		assertTrue(activity.isFinishing());

		PipGestureImageActivity plain = Robolectric.buildActivity(PipGestureImageActivity.class).setup().get();
		// Without that extra it stays open with no source bitmap and starts nothing.
		assertNull(plain.sourceBitmap);
		assertNull(shadowOf(plain).getNextStartedActivity());

		// a saved path whose file is gone counts as none
		plain.getSharedPreferences("Score", Context.MODE_PRIVATE).edit().putString("path", "/gone/photo.png").commit();
		PipGestureImageActivity stale = Robolectric.buildActivity(PipGestureImageActivity.class, gallery).setup().get();
		assertEquals(PipCopyOfCropActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
		// A plain start with the stale path also loads no source bitmap.
		assertNull(Robolectric.buildActivity(PipGestureImageActivity.class).setup().get().sourceBitmap);
	}

	@Test
	public void aShapeFramesTheBlurredPhotoAroundAKeyColourWindow() throws Exception {
		PipGestureImageActivity activity = openWithPhoto(Color.BLUE);
		activity.findViewById(R.id.fm5).performClick();

		Bitmap framed = result(activity);
		assertEquals(5, activity.shapeIndex);
		// The middle of the framed picture is nearly transparent, alpha below 0x20.
		assertTrue(Color.alpha(framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2)) < 0x20);
		// A blur of a uniformly blue photo is still blue, so the corner can be matched exactly.
		assertEquals(Color.BLUE, framed.getPixel(1, 1));

		activity.findViewById(R.id.fm11).performClick();
		assertEquals(11, activity.shapeIndex);
		assertEquals(0, activity.layerMode);
	}

	@Test
	public void aFilterRecomposesFromTheLoadedPhoto() throws Exception {
		PipGestureImageActivity activity = openWithPhoto(Color.BLUE);
		activity.buttonClicked(activity.findViewById(R.id.effect_invert));

		// Inverting 0xFF0000FF keeps alpha and flips each colour channel, giving 0xFFFFFF00, which
		// is Color.YELLOW.
		assertEquals(Color.YELLOW, result(activity).getPixel(1, 1));
		// sourceBitmap is left blue, so the effect lands on the composed result, not on the loaded
		// photo.
		assertEquals(Color.BLUE, activity.sourceBitmap.getPixel(1, 1));
	}

	@Test
	public void aCancelledPickOrACameraResultWithoutAPhotoKeepsTheEffect() throws Exception {
		// Registers DpMakerTest.Media under the MediaStore authority and points its photoPath at
		// the blue PNG before any pick result arrives.
		Robolectric.setupContentProvider(DpMakerTest.Media.class, MediaStore.AUTHORITY);
		PipGestureImageActivity activity = openWithPhoto(Color.BLUE);
		DpMakerTest.photoPath = new File(activity.getCacheDir(), "photo.png").getPath();
		ShadowActivity shadow = shadowOf(activity);
		activity.gallery(null);
		// Delivers an OK gallery pick carrying a media content URI; the inversion after it is what
		// the final check expects to survive.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		activity.buttonClicked(activity.findViewById(R.id.effect_invert));

		activity.gallery(null);
		// A cancelled pick comes with no data at all.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		activity.cam(null);
		// A camera result that is OK but carries an empty intent has no photo in it.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		// Neither result replaced the inverted picture.
		assertEquals(Color.YELLOW, result(activity).getPixel(1, 1));
	}

	@Test
	public void stickersBecomeLayersAndDeleteRemovesOne() throws Exception {
		PipGestureImageActivity activity = openWithPhoto(Color.BLUE);
		activity.st1(null);
		activity.st2(null);
		// st1 and st2 each add one layer to dragImageView.
		assertEquals(2, activity.dragImageView.layers.size());
		activity.delete(null);
		assertEquals(1, activity.dragImageView.layers.size());
	}

	@Test
	public void aFailedSaveSaysSoAndShareStillOpensTheChooser() throws Exception {
		PipGestureImageActivity activity = openWithPhoto(Color.BLUE);
		// a plain file takes the cards folder's name, so the picture cannot be written
		File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveU Cards");
		folder.delete();
		folder.createNewFile();
		activity.findViewById(R.id.button1).performClick();
		assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());
		// With no file written, savedFile stays null.
		assertNull(activity.savedFile);
		activity.shares(null);
		// shares still opens a chooser without a saved file.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void saveWritesTheFrameAndBothWallpaperPreviewsUseIt() throws Exception {
		PipGestureImageActivity activity = openWithPhoto(Color.BLUE);
		activity.set(null);
		// Before any save, set starts no wallpaper preview.
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.button1).performClick();
		assertTrue(activity.savedFile.isFile() && activity.savedFile.length() > 0);

		activity.set(null);
		// set writes the saved file's path to "paper_background" in the default preferences, then
		// opens the live wallpaper preview for BubbleWallpaperService.
		assertEquals(activity.savedFile.toString(),
				PreferenceManager.getDefaultSharedPreferences(activity).getString("paper_background", null));
		Intent preview = shadowOf(activity).getNextStartedActivity();
		ComponentName engine = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(BubbleWallpaperService.class.getName(), engine.getClassName());

		activity.set1(null);
		// set1 stores the same path under "ownkiss" in the "cube2settings" preferences and
		// previews CubeWallpaperService instead.
		assertEquals(activity.savedFile.toString(),
				activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("ownkiss", null));
		engine = shadowOf(activity).getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(CubeWallpaperService.class.getName(), engine.getClassName());
	}
}
