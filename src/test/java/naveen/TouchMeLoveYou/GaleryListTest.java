/*
 * Checks the saved-pictures grid, which lists the files in the app-named folder on external
 * storage. A tap opens the viewer with the tapped position and every path, and a file that cannot
 * be decoded still gets a cell, with an empty image.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GaleryListTest {

	@Test
	public void tapOpensTheSavedPictureWithTheWholeList() throws Exception {
		// The folder is named after the app_name string, the same place the activity reads from.
		File folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
		folder.mkdirs();
		String[] paths = {new File(folder, "1.jpg").getAbsolutePath(), new File(folder, "2.jpg").getAbsolutePath()};
		for (String path : paths) {
			try (FileOutputStream out = new FileOutputStream(path)) {
				// Real JPEG bytes, so both files decode as pictures.
				Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		GaleryList activity = Robolectric.buildActivity(GaleryList.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		// Pending main-looper work runs before the count is read.
		ShadowLooper.idleMainLooper();
		assertEquals(2, grid.getAdapter().getCount());

		grid.performItemClick(grid.getChildAt(1), 1, 1);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GaleryListImageshow.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("pos", -1));
		// The viewer gets the paths in the same order as written here, 1.jpg then 2.jpg.
		assertArrayEquals(paths, started.getStringArrayExtra("patharr"));
	}

	/**
	 * Native graphics mode makes decoding act on the real bytes, so the text file really fails to
	 * decode.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFileThatIsNoPictureGetsACellWithoutAnImage() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
		folder.mkdirs();
		Files.write(new File(folder, "note.jpg").toPath(), "not a picture".getBytes());
		GaleryList activity = Robolectric.buildActivity(GaleryList.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		ShadowLooper.idleMainLooper();
		// Its position is looked up in the activity's name list instead of being assumed, since
		// the order of files is not fixed here.
		int note = java.util.Arrays.asList(activity.names).indexOf("note.jpg");
		assertNull(((BitmapDrawable) ((ImageView) grid.getChildAt(note).findViewById(R.id.imageView1)).getDrawable()).getBitmap());
	}
}
