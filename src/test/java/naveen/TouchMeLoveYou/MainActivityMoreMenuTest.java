/*
 * Taps every cell of the more-menu grid and checks the intent each one starts, including the
 * extras of the photo-in-photo cell and the share cell.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import naveen.calendars.CldrMainActivityLock;
import naveen.loveclock.ClockMainApp;
import naveen.ziperlock.CurlActivity;
import naveen.ziperlock.ZpAppzip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityMoreMenuTest {

	/**
	 * Expected screen for cells 0 to 18, in grid order; cell 19, the twentieth, shares instead of
	 * opening a screen.
	 */
	private static final Class<?>[] TARGETS = { CldrMainActivityLock.class, ClockMainApp.class,
			FlotMainActivity1.class, PFMainActivity.class, TBDGestureImageActivity.class, FrLoadTree.class,
			LwpMainActivitySettings.class, ZpAppzip.class, CurlActivity.class, PipCopyOfCropActivity.class,
			Guitar.class, GlowActivity.class, DrawonPathMainActivity.class, EntryActivity.class,
			BeautyActivity.class, ClrngPipMainActivity1.class, SimpleActivity.class, RecycleMain.class,
			SMSAndroidListViewActivity.class };

	/**
	 * Clicks a cell by position, with a null view and the position as id, and pops the intent it
	 * started; a cell that starts nothing yields null.
	 */
	private Intent click(MainActivityMoreMenu menu, int position) {
		GridView grid = (GridView) menu.findViewById(R.id.gridview);
		grid.performItemClick(null, position, position);
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void eachOfTheTwentyCellsOpensItsFeature() {
		MainActivityMoreMenu menu = Robolectric.buildActivity(MainActivityMoreMenu.class).setup().get();
		GridView grid = (GridView) menu.findViewById(R.id.gridview);
		assertEquals(20, grid.getAdapter().getCount());
		for (int i = 0; i < TARGETS.length; i++) {
			assertEquals("cell " + i, TARGETS[i].getName(), click(menu, i).getComponent().getClassName());
		}
		assertEquals(Intent.ACTION_CHOOSER, click(menu, 19).getAction());
	}

	@Test
	public void photoInPhotoOpensTheGalleryPickAndShareCarriesTheStoreLink() {
		MainActivityMoreMenu menu = Robolectric.buildActivity(MainActivityMoreMenu.class).setup().get();
		// Cell 9 opens PipCopyOfCropActivity, which is told to pick from the gallery.
		assertEquals("gallery", click(menu, 9).getStringExtra("paramName"));

		// The share cell wraps an ACTION_SEND in a chooser, and its text ends with the app's store
		// details path.
		Intent send = click(menu, 19).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("details?id=naveen.TouchMeLoveYou"));
	}
}
