/*
 * Robolectric tests drive the photo editor through its buttons and result callbacks. Each test
 * checks what reaches the screen, the layer list of editImageView, or the saved file. A fresh
 * activity is built before every test, and its ShadowActivity catches the activities it starts and
 * hands results back to it. Native graphics mode gives bitmaps real pixels, so colours and JPEG
 * header bytes can be read. The tests read and set editor fields such as currentBitmap,
 * editImageView, textPreview and savedFile directly instead of going through the UI.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TBDGestureImageActivityTest {
	private TBDGestureImageActivity activity;
	private ShadowActivity shadow;

	/**
	 * setup() takes the activity through create, start and resume, so its layout and views exist
	 * before any click.
	 */
	@Before
	public void openEditor() {
		activity = Robolectric.buildActivity(TBDGestureImageActivity.class).setup().get();
		shadow = shadowOf(activity);
	}

	/**
	 * Builds a 40x30 bitmap of one colour. The 40 width is what the cut-photo test later checks to
	 * recognise this bitmap.
	 */
	private static Bitmap solid(int color) {
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	@Test
	public void effectShowsTheFilteredPhoto() {
		// Both bitmaps are set so the effect starts from the red photo whichever of the two it
		// reads.
		activity.originalBitmap = activity.currentBitmap = solid(Color.RED);
		activity.findViewById(R.id.effect_invert).performClick();

		ImageView shown = (ImageView) activity.findViewById(R.id.iv_gesture);
		Bitmap preview = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		// Inverting red (FF0000) gives 00FFFF, which is Color.CYAN. Pixel (5,5) lies inside the
		// 40x30 bitmap.
		assertEquals(Color.CYAN, preview.getPixel(5, 5));
	}

	@Test
	public void stickerIsAddedAsLayerThenFlippedAndDeleted() {
		activity.st1(null);
		activity.stck2(null);
		assertEquals(2, activity.editImageView.layers.size());
		// The active layer's bitmap is kept so the flip can be shown to replace it.
		Bitmap sticker = activity.editImageView.activeLayer.bitmap;

		activity.flip(null);
		assertEquals(2, activity.editImageView.layers.size());
		// Flipping swaps in a new bitmap object for the active layer but adds no layer.
		assertNotSame(sticker, activity.editImageView.activeLayer.bitmap);
		// Delete removes the active layer, leaving only the first sticker.
		activity.delete(null);
		assertEquals(1, activity.editImageView.layers.size());
	}

	/** Text button -> MainActivityT (request 12) -> its "hindi" text opens the text dialog. */
	private Dialog openTextDialog(String text) {
		activity.findViewById(R.id.facebook).performClick();
		// Takes the request that the text button started for a result, so the reply can be sent
		// back to it.
		Intent request = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MainActivityT.class.getName(), request.getComponent().getClassName());
		shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("hindi", text));
		// Runs what the result handler posted to the main looper, so the dialog is showing before
		// getLatestDialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void returnedTextFillsTheDialogWhoseFontAndColourApply() {
		Dialog dialog = openTextDialog("I love you");
		assertEquals("I love you", activity.textPreview.getText().toString());

		Typeface before = activity.textPreview.getTypeface();
		// Only identity is compared, so this shows that txt12 installed a different Typeface
		// object, not which font it is.
		dialog.findViewById(R.id.txt12).performClick();
		assertNotSame(before, activity.textPreview.getTypeface());
		dialog.findViewById(R.id.button2).performClick();
		// The picked colour is delivered straight to onColorPicked after button2, and it ends up
		// as the preview's shadow colour.
		activity.onColorPicked(Color.MAGENTA);
		assertEquals(Color.MAGENTA, activity.textPreview.getShadowColor());

		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without turning the text into a layer.
		assertTrue(activity.editImageView.layers.isEmpty());
	}

	@Test
	public void okAddsTheTextAsALayer() {
		Dialog dialog = openTextDialog("Forever");
		// OK closes the dialog and adds exactly one layer holding the text.
		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, activity.editImageView.layers.size());
	}

	@Test
	public void cutPhotoComesBackAsALayer() throws Exception {
		File cut = File.createTempFile("cut", ".png");
		FileOutputStream out = new FileOutputStream(cut);
		// Writes a 40x30 green PNG that plays the part of the cropped result.
		solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		activity.addphotos(null);
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		// The path goes into the "Score" preferences under "cpath" before the crop result is
		// delivered, because the editor loads the layer from that path when the result arrives.
		activity.getSharedPreferences("Score", Context.MODE_PRIVATE).edit()
				.putString("cpath", cut.getAbsolutePath()).commit();

		shadow.receiveResult(crop, Activity.RESULT_OK, null);
		// A width of 40 shows the new active layer was decoded from the file written above.
		assertEquals(40, activity.editImageView.activeLayer.bitmap.getWidth());
	}

	@Test
	public void saveWritesAJpegOfTheComposition() throws Exception {
		activity.st3(null);
		// button1 saves the composition that now holds the st3 sticker.
		activity.findViewById(R.id.button1).performClick();

		FileInputStream in = new FileInputStream(activity.savedFile);
		// Every JPEG starts with the bytes FF D8, so these two reads show a JPEG was written.
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
	}

	@Test
	public void afterAFailedSaveShareAndWallpaperAskForASaveAndASavedPictureIsSharedOnce() throws Exception {
		// a file takes the cards folder's name, so the save cannot write
		File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveU Cards");
		// Creating a plain file under the folder's name makes the save fail.
		folder.createNewFile();
		// Clears earlier starts, so the null check below covers only share and set.
		shadow.clearNextStartedActivities();
		activity.findViewById(R.id.button1).performClick();
		activity.shares(null);
		activity.set(null);
		// Share and set both show this toast, and neither starts an activity.
		assertEquals("Save the picture first", ShadowToast.getTextOfLatestToast());
		assertNull(shadow.getNextStartedActivity());

		folder.delete();
		// With the blocking file gone, the save succeeds and share now starts exactly one
		// activity.
		activity.findViewById(R.id.button1).performClick();
		activity.shares(null);
		assertNotNull(shadow.getNextStartedActivity());
		assertNull(shadow.getNextStartedActivity());
	}
}
