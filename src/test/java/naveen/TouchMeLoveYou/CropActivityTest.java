/*
 * Tests the photo crop flow: CropActivity and its subclass PipCopyOfCropActivity ask for a photo
 * with ACTION_PICK, then for a shape from TemplateSelectDialog, and cut the photo to that shape.
 * CropActivity stores the result under cpath in the Score preferences and finishes with RESULT_OK.
 * The pip variant stores path and new there and opens PipGestureImageActivity. cutBluePhoto serves
 * both and feeds the two results in the order the activity asks for them.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

	/** Picks a blue photo, chooses the first shape, and returns the crop screen. */
	static <T extends CropActivity> T cutBluePhoto(Class<T> type) throws Exception {
		// The pick request is started during setup, before any result can arrive.
		T activity = Robolectric.buildActivity(type).setup().get();
		Bitmap blue = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		// A 200 by 160 solid blue PNG, so every kept pixel of the cut should be blue.
		File photo = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		blue.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answering the pick is what makes the activity ask for a shape next.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent shapes = shadow.getNextStartedActivityForResult().intent;
		assertEquals(TemplateSelectDialog.class.getName(), shapes.getComponent().getClassName());
		// POSITION 0 chooses the first shape in the list.
		shadow.receiveResult(shapes, Activity.RESULT_OK, new Intent().putExtra("POSITION", 0));
		return activity;
	}

	@Test
	public void cropStoresCpathOfAPhotoCutToTheShape() throws Exception {
		CropActivity activity = cutBluePhoto(CropActivity.class);

		// The default "3" comes back only if cpath was never written.
		String cpath = activity.getSharedPreferences("Score", Context.MODE_PRIVATE).getString("cpath", "3");
		Bitmap cut = BitmapFactory.decodeFile(cpath);
		// The cut keeps the photo's 200 pixel width.
		assertEquals(200, cut.getWidth());
		// Near the corner, outside the shape, pixels are fully transparent, while the centre keeps
		// the photo's blue.
		assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
		assertEquals(Color.BLUE, cut.getPixel(100, 80));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pipCropStoresPathAndOpensThePipEditor() throws Exception {
		PipCopyOfCropActivity activity = cutBluePhoto(PipCopyOfCropActivity.class);

		android.content.SharedPreferences score = activity.getSharedPreferences("Score", Context.MODE_PRIVATE);
		assertTrue(new File(score.getString("path", "3")).isFile());
		// The pip flow records 11 under new, alongside the cut file's path.
		assertEquals(11, score.getInt("new", 3));
		Intent pip = shadowOf(activity).getNextStartedActivity();
		assertEquals(PipGestureImageActivity.class.getName(), pip.getComponent().getClassName());
		assertEquals("gallery", pip.getStringExtra("paramName"));
	}

	@Test
	public void cancelledPickClosesWithoutAPath() {
		CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		// A cancelled pick returns null data, and the activity must finish without writing the
		// preferences.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
		assertEquals("3", activity.getSharedPreferences("Score", Context.MODE_PRIVATE).getString("cpath", "3"));
	}

	@Test
	public void shapeListShowsEveryShapeAndReturnsTheTappedPosition() {
		TemplateSelectDialog dialog = Robolectric.buildActivity(TemplateSelectDialog.class).setup().get();
		assertEquals(15, dialog.selectList.getAdapter().getCount());
		// Position 3 with row id 0: the result carries the position, not the id.
		dialog.selectList.performItemClick(null, 3, 0);
		assertEquals(3, shadowOf(dialog).getResultIntent().getIntExtra("POSITION", -1));
	}
}
