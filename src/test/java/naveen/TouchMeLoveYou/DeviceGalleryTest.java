/*
 * Checks that AndroidCustomGalleryActivity shows each image the media store returns as a grid cell
 * with a thumbnail and a check box. Media is registered under the media store authority and
 * answers every query with the same two rows; BackgroundsTest uses it too. Ticking a box sets the
 * activity's selection flag, and touching a thumbnail opens that file in a viewer.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceGalleryTest {

	/** The device's image store holding two pictures, p1.jpg and p2.jpg in the app's files folder. */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Selection, arguments and order are ignored, and the columns come from the caller.
		 */
		public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			for (int id = 1; id <= 2; id++) {
				// RowBuilder.add by column name fills only columns the caller asked for, so a
				// query for DATA alone still works.
				cursor.newRow().add(MediaStore.Images.Media._ID, id).add(MediaStore.Images.Media.DATA, getContext().getFilesDir() + "/p" + id + ".jpg");
			}
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		/**
		 * insert returns null, so nothing can be added to this store.
		 */
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void everyDeviceImageGetsACellThatOpensItAndKeepsItsCheck() {
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		AndroidCustomGalleryActivity gallery = Robolectric.buildActivity(AndroidCustomGalleryActivity.class).setup().get();
		GridView grid = (GridView) gallery.findViewById(R.id.PhoneImageGrid);
		assertEquals(2, grid.getAdapter().getCount());

		// In each cell, child 0 is the thumbnail and child 1 is the check box.
		View cell = grid.getAdapter().getView(1, null, grid);
		View thumb = ((ViewGroup) cell).getChildAt(0);
		CheckBox check = (CheckBox) ((ViewGroup) cell).getChildAt(1);
		check.performClick();
		// The check sets the selection flag for the same position.
		assertTrue(gallery.thumbnailsselection[1] && check.isChecked());

		long now = SystemClock.uptimeMillis();
		// A down event alone on the thumbnail is enough to open the picture.
		thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Intent view = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The view intent uses a file Uri built from the DATA column; the file need not exist.
		assertEquals("file://" + gallery.getFilesDir() + "/p2.jpg", view.getDataString());
	}
}
