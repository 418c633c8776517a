/*
 * Tests SimpleActivity, which opens the gallery picker on start and shows the picked photo in a
 * preview that two fingers can turn. Media is registered under the media store authority, so any
 * picked content Uri resolves to photoPath, a 40 by 30 red PNG written before each test. Other
 * tests add frames, stickers and typed text as layers. They also save a JPEG and open it in
 * GaleryListImageshow, report a failed save, take a camera shot, and hand the saved file to the
 * bubble wallpaper through paper_background.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gesture.GestureDetectorsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DpMakerTest {
	/**
	 * Static because Robolectric creates the provider, not the test, and the provider must reach
	 * the current test's photo.
	 */
	static String photoPath;

	/** The device's image store: every picked Uri resolves to photoPath. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// One value per row, so the caller must ask for exactly one column; MatrixCursor
			// rejects a row of any other length.
			cursor.addRow(new Object[] { photoPath });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private SimpleActivity dp;
	private Intent pickIntent;

	@Before
	public void openWithTheGalleryPicker() throws Exception {
		// Registered before the activity starts, so its picker result can be resolved.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		// visible() attaches the window, so views get a size and touches reach them.
		dp = Robolectric.buildActivity(SimpleActivity.class).setup().visible().get();
		File photo = new File(dp.getCacheDir(), "photo.png");
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(photo);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Set after setup, because the store is queried only when a pick result arrives.
		photoPath = photo.getAbsolutePath();
		// Starting the activity launches the gallery picker, and its intent is kept so each test
		// can answer it.
		pickIntent = shadowOf(dp).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
	}

	private void pick(int result, Intent data) {
		shadowOf(dp).receiveResult(pickIntent, result, data);
		// Idling runs work posted while the result is handled, such as loading the photo.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void pickedPhotoShowsAndATwoFingerTurnRotatesIt() {
		// Any content Uri works, since the store returns photoPath for every query.
		pick(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		ImageView preview = (ImageView) dp.findViewById(R.id.iv_gesture);
		assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

		preview.dispatchTouchEvent(GestureDetectorsTest.event(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger lands 100 pixels right of the first, a line at 0 degrees.
		preview.dispatchTouchEvent(GestureDetectorsTest.event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		// Moving it to 100 pixels below the first turns that line to 90 degrees.
		preview.dispatchTouchEvent(GestureDetectorsTest.event(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
		float[] m = new float[9];
		preview.getImageMatrix().getValues(m);
		// A quarter turn clockwise: x maps onto y.
		assertEquals(90.0, Math.toDegrees(Math.atan2(m[3], m[0])), 0.5);
	}

	@Test
	public void cancelledPickKeepsTheRobotAndFramesSetTheBackground() {
		pick(Activity.RESULT_CANCELED, null);
		assertNull(((ImageView) dp.findViewById(R.id.iv_gesture)).getDrawable());
		dp.findViewById(R.id.fm1).performClick();
		ImageView frame = (ImageView) dp.findViewById(R.id.imageView1);
		// Frame fm1 sets imageView1's background from bg2.
		assertEquals(R.drawable.bg2, shadowOf(frame.getBackground()).getCreatedFromResId());
	}

	@Test
	public void stickerAndTypedTextBecomeLayers() {
		pick(Activity.RESULT_CANCELED, null);
		// setwall and then st1 add the first layer, a sticker.
		dp.setwall(null);
		dp.st1(null);
		assertEquals(1, dp.editView.layers.size());

		dp.findViewById(R.id.facebook).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText("Love");
		// The text view follows the typed text before OK is pressed.
		assertEquals("Love", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		ShadowLooper.idleMainLooper();
		dialog.findViewById(R.id.ok).performClick();
		assertEquals(2, dp.editView.layers.size());
		// lastText is static, so the typed text outlives the dialog.
		assertEquals("Love", SimpleActivity.lastText);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void saveWritesTheJpegAndOpensTheViewer() {
		pick(Activity.RESULT_CANCELED, null);
		// button1 saves and opens the viewer on the saved file.
		dp.findViewById(R.id.button1).performClick();
		Intent viewer = shadowOf(dp).getNextStartedActivity();
		assertEquals(GaleryListImageshow.class.getName(), viewer.getComponent().getClassName());
		String path = viewer.getStringArrayExtra("patharr")[0];
		assertEquals(dp.savedFile.getAbsolutePath(), path);
		assertTrue(path.endsWith(".jpg") && new File(path).length() > 0);

		dp.setlock(null);
		// setlock opens the viewer on the same file rather than saving again.
		assertEquals(path, shadowOf(dp).getNextStartedActivity().getStringArrayExtra("patharr")[0]);
	}

	@Test
	public void aFailedSaveSaysSoAndShareOpensOneChooser() throws Exception {
		pick(Activity.RESULT_CANCELED, null);
		// a plain file takes the cards folder's name, so the picture cannot be written
		File folder = new File(dp.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveU Cards");
		// delete removes the folder only if it is empty, and then a plain file takes its name.
		folder.delete();
		folder.createNewFile();
		dp.findViewById(R.id.button1).performClick();
		assertEquals("The picture could not be saved", ShadowToast.getTextOfLatestToast());

		dp.shares(null);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(dp).getNextStartedActivity().getAction());
		// Sharing starts one chooser and nothing more, even after the failed save.
		assertNull(shadowOf(dp).getNextStartedActivity());
	}

	@Test
	public void aCameraShotShowsWhenItReturnsBeforeThePreviewIsLaidOut() throws Exception {
		// Only create() runs, so the preview is not laid out when the shot comes back.
		SimpleActivity cam = Robolectric.buildActivity(SimpleActivity.class).create().get();
		shadowOf(cam.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		ComponentName camera = new ComponentName("camera.app", "camera.app.Shot");
		IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(cam.getPackageManager()).addActivityIfNotPresent(camera);
		// A camera activity answering IMAGE_CAPTURE in the default category lets cam find a
		// handler.
		shadowOf(cam.getPackageManager()).addIntentFilterForActivity(camera, capture);
		// cam sets tempImagePath, where the activity reads the shot when the result arrives.
		cam.cam(null);
		java.nio.file.Files.copy(new File(photoPath).toPath(), new File(cam.tempImagePath).toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// The result carries no data, so the picture must come from tempImagePath.
		shadowOf(cam).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
		ImageView preview = (ImageView) cam.findViewById(R.id.iv_gesture);
		assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void setAsWallpaperHandsTheSavedPictureToTheBubbleWallpaper() {
		pick(Activity.RESULT_CANCELED, null);
		dp.findViewById(R.id.button1).performClick();
		dp.set(null);
		// The wallpaper setting holds the saved file's path, not a number string.
		assertEquals(dp.savedFile.getPath(), PreferenceManager.getDefaultSharedPreferences(dp).getString("paper_background", null));
		ComponentName wallpaper = shadowOf(dp).getNextStartedActivityForResult().intent
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// The live wallpaper preview is opened for result on BubbleWallpaperService.
		assertEquals(BubbleWallpaperService.class.getName(), wallpaper.getClassName());
	}
}
