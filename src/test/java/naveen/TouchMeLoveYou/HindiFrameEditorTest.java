/*
 * Runs the Hindi frame editor. A frame button sets the background, and the text button opens an
 * entry screen whose result becomes a layer after it is confirmed in a dialog. Save writes a JPEG
 * and hands its path to the colouring canvas before finishing. Share works only once a file name
 * exists, and wallpaper opens the live wallpaper chooser.
 */
package naveen.TouchMeLoveYou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HindiFrameEditorTest {

	@Test
	public void hindiTextBecomesALayerAndSaveOpensTheColouringCanvasWithTheFile() {
		ClrngHindiFrbgSimpleActivity editor = Robolectric.buildActivity(ClrngHindiFrbgSimpleActivity.class).setup().visible().get();
		editor.findViewById(R.id.fm1).performClick();
		// fm1 is expected to put drawable ga2 behind the picture.
		assertEquals(R.drawable.ga2, shadowOf(editor.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId());

		editor.findViewById(R.id.facebook).performClick();
		Intent entry = shadowOf(editor).getNextStartedActivity();
		assertEquals(MainActivityT.class.getName(), entry.getComponent().getClassName());
		// The entry screen's result carries the typed text under "hindi".
		shadowOf(editor).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra("hindi", "\u092a\u094d\u092f\u093e\u0930"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog shows the text with one trailing space.
		assertEquals("\u092a\u094d\u092f\u093e\u0930 ", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		// Pending main-looper work runs before ok is pressed.
		ShadowLooper.idleMainLooper();
		dialog.findViewById(R.id.ok).performClick();
		assertEquals(1, editor.editImageView.layers.size());

		editor.findViewById(R.id.button1).performClick();
		Intent canvas = shadowOf(editor).getNextStartedActivity();
		assertEquals(ClrngMain.class.getName(), canvas.getComponent().getClassName());
		String path = canvas.getStringExtra("state");
		// The path is passed under "state" and must name a non-empty file ending in no.jpg.
		assertTrue(path.endsWith("no.jpg") && new File(path).length() > 0);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void shareStartsOneChooserOrSaysItCouldNotAndWallpaperOpensThePreview() throws Exception {
		ClrngHindiFrbgSimpleActivity editor = Robolectric.buildActivity(ClrngHindiFrbgSimpleActivity.class).setup().get();
		// Before any save there is no file to share, so only a toast appears.
		editor.shares(null);
		assertEquals("Could not share the picture", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());

		// a file takes the cards folder's name: the save names a file but cannot write it
		new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveU Cards").createNewFile();
		editor.findViewById(R.id.button1).performClick();
		// The failed write does not finish the editor.
		assertFalse(editor.isFinishing());
		// Share now needs only the file name, so it starts one chooser and nothing more.
		editor.shares(null);
		assertNotNull(shadowOf(editor).getNextStartedActivity());
		assertNull(shadowOf(editor).getNextStartedActivity());

		editor.set(null);
		// Started for a result, with the standard change-live-wallpaper action.
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
	}
}
