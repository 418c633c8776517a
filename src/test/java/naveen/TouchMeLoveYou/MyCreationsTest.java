/*
 * Writes two JPEGs into the cards folder, then checks that My Creations lists them and that its
 * viewer shows the tapped one, steps with next and prev, and shares the shown file. Each picture's
 * width tells which one the viewer is showing.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {

	/**
	 * Writes a JPEG 8 pixels high whose width serves as the picture's marker.
	 */
	static void saveJpeg(File file, int width) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	/**
	 * Reads the width of the bitmap in the viewer's image view.
	 */
	static int shownWidth(GaleryListImageshow show) {
		return ((BitmapDrawable) show.imageView.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void savedPicturesAreListedAndATapOpensTheViewerOnThatPicture() throws Exception {
		File folder = StorageFolders.getCardsFolder(RuntimeEnvironment.getApplication());
		saveJpeg(new File(folder, "card1.jpg"), 10);
		saveJpeg(new File(folder, "card2.jpg"), 20);

		FrLoadTree tree = Robolectric.buildActivity(FrLoadTree.class).setup().get();
		GridView grid = (GridView) tree.findViewById(R.id.grid);
		assertEquals(2, grid.getAdapter().getCount());
		// Tapping position 1 opens the viewer on the 20-wide card2.
		grid.performItemClick(null, 1, 1);
		Intent started = shadowOf(tree).getNextStartedActivity();
		assertEquals(GaleryListImageshow.class.getName(), started.getComponent().getClassName());

		GaleryListImageshow show = Robolectric.buildActivity(GaleryListImageshow.class, started).setup().get();
		assertEquals(20, shownWidth(show));
		// Next moves to the 10-wide card1, and prev from there keeps card1 shown.
		show.nextButton.performClick();
		assertEquals(10, shownWidth(show));
		show.prevButton.performClick();
		assertEquals(10, shownWidth(show));
		show.shareButton.performClick();
		Intent share = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Share must offer the shown card1 as a file URI.
		assertEquals("file://" + new File(folder, "card1.jpg").getAbsolutePath(),
				share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}
}
