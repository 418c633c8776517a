/*
 * Follows the sticker pack flow from EntryActivity to the pack list and details screens, and reads
 * the pack through the content provider that the add intent names. RecyclerView rows only exist
 * once the list is measured and laid out, which firstRow does by hand.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {

	/**
	 * EntryActivity forwards to the pack list and finishes; the list is built from the very intent
	 * it sent, so its extras reach the list.
	 */
	private StickerPackListActivity openPackList() {
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		Intent next = shadowOf(entry).getNextStartedActivity();
		assertTrue(entry.isFinishing());
		return Robolectric.buildActivity(StickerPackListActivity.class, next).setup().get();
	}

	/**
	 * No window lays the RecyclerView out here, so it is measured with unspecified size and laid
	 * out at 320 by 480 to bind its rows; called after a result, it returns the row as it is then.
	 */
	private View firstRow(StickerPackListActivity list) {
		RecyclerView packList = list.findViewById(R.id.sticker_pack_list);
		packList.measure(0, 0);
		packList.layout(0, 0, 320, 480);
		return packList.getChildAt(0);
	}

	@Test
	public void theListShowsTheShippedPackWithItsPreviews() {
		View row = firstRow(openPackList());
		assertEquals("Love Stickers", ((TextView) row.findViewById(R.id.sticker_pack_title)).getText().toString());
		assertEquals("Sample Publisher", ((TextView) row.findViewById(R.id.sticker_pack_publisher)).getText().toString());
		assertEquals(3, ((LinearLayout) row.findViewById(R.id.sticker_packs_list_item_image_list)).getChildCount());
	}

	@Test
	public void addSendsTheAddPackIntentWithThePacksIdAndName() {
		StickerPackListActivity list = openPackList();
		firstRow(list).findViewById(R.id.add_button_on_list).performClick();
		ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
		// Adding starts an activity for result with the pack's id, its name and the provider
		// authority to read it from.
		assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
		assertEquals("1", sent.intent.getStringExtra("sticker_pack_id"));
		assertEquals("Love Stickers", sent.intent.getStringExtra("sticker_pack_name"));
		assertEquals(StickerContentProvider.AUTHORITY, sent.intent.getStringExtra("sticker_pack_authority"));
		assertEquals(StickerPackListActivity.addPackRequestCode, sent.requestCode);

		// the chat app took the pack: its row shows it added
		shadowOf(list).receiveResult(sent.intent, Activity.RESULT_OK, null);
		ImageView add = firstRow(list).findViewById(R.id.add_button_on_list);
		// The rebound row must show the added drawable, checked by the resource it was created
		// from.
		assertEquals(R.drawable.sticker_3rdparty_added, shadowOf(add.getDrawable()).getCreatedFromResId());
		// performClick returns false when no click listener ran, so an added pack's button no
		// longer reacts.
		assertFalse(add.performClick());
	}

	@Test
	public void theChatAppReadsThePackAndItsStickersThroughTheAuthorityItIsHanded() {
		StickerPackListActivity list = openPackList();
		firstRow(list).findViewById(R.id.add_button_on_list).performClick();
		String authority = shadowOf(list).getNextStartedActivityForResult().intent.getStringExtra("sticker_pack_authority");
		ContentResolver chat = list.getContentResolver();

		Cursor packs = chat.query(Uri.parse("content://" + authority + "/metadata"), null, null, null, null);
		// The metadata path lists each pack, here one, with id "1", its name and tray icon file.
		assertEquals(1, packs.getCount());
		packs.moveToFirst();
		assertEquals("1", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
		assertEquals("Love Stickers", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
		assertEquals("tray.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
		assertEquals(1, chat.query(Uri.parse("content://" + authority + "/metadata/1"), null, null, null, null).getCount());
		// An id path returns that pack's row, and an unknown id such as 9 returns no rows.
		assertEquals(0, chat.query(Uri.parse("content://" + authority + "/metadata/9"), null, null, null, null).getCount());
		assertEquals("vnd.android.cursor.item/vnd." + authority + ".metadata", chat.getType(Uri.parse("content://" + authority + "/metadata/1")));

		Cursor stickers = chat.query(Uri.parse("content://" + authority + "/stickers/1"), null, null, null, null);
		// The stickers path for pack 1 lists its three stickers, the last being sticker_3.png.
		assertEquals(3, stickers.getCount());
		stickers.moveToLast();
		assertEquals("sticker_3.png", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
	}

	private StickerPackDetailsActivity openDetails() {
		StickerPackListActivity list = openPackList();
		firstRow(list).performClick();
		// visible() attaches the details screen to a window so its grid lays out and takes clicks.
		return Robolectric.buildActivity(StickerPackDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
	}

	@Test
	public void aTappedStickerIsEnlargedOverTheDimmedGridAndATapOnItHidesIt() {
		StickerPackDetailsActivity activity = openDetails();
		RecyclerView grid = activity.findViewById(R.id.sticker_list);
		View preview = activity.findViewById(R.id.sticker_details_expanded_sticker);
		ShadowLooper.idleMainLooper();
		grid.getChildAt(1).findViewById(R.id.sticker_preview).performClick();
		assertEquals(View.VISIBLE, preview.getVisibility());
		// The grid behind the enlarged sticker is dimmed to alpha 0.2 and goes back to 1 when it
		// hides.
		assertEquals(0.2F, grid.getAlpha(), 0.001F);
		preview.performClick();
		assertEquals(View.INVISIBLE, preview.getVisibility());
		assertEquals(1F, grid.getAlpha(), 0.001F);
	}

	@Test
	public void withNoChatAppTheDetailsAddShowsTheStorePrompt() {
		StickerPackDetailsActivity activity = openDetails();
		// checkActivities(true) makes starting an intent that no installed activity handles fail,
		// as when the chat app is missing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.add_to_whatsapp_button).performClick();
		ShadowLooper.idleMainLooper();
		DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("whatsapp_prompt");
		assertTrue(prompt.getDialog().isShowing());
	}
}
