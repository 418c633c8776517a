package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Cuts a photo to a shape: picks a photo, lets TemplateSelectDialog choose the shape, cuts the
 * photo along the shape's outline with BitmapCropUtils.cropToMarker and saves the cut as a PNG.
 * The path is stored in the "Score" preferences under "cpath", where TBDGestureImageActivity reads
 * it (request 6). Any cancel just closes the screen.
 */
public class CropActivity extends Activity {
	protected static final int PICK_PHOTO = 1;
	protected static final int PICK_SHAPE = 2;
	/** Longest side the photo is cut at; cropToMarker walks the pixels one by one. */
	protected static final int MAX_SIDE = 1024;
	public Bitmap photo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
				PICK_PHOTO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			finish();
			return;
		}
		try {
			if (requestCode == PICK_PHOTO) {
				photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				float scale = Math.min(1f, (float) MAX_SIDE / Math.max(photo.getWidth(), photo.getHeight()));
				photo = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale),
						Math.round(photo.getHeight() * scale), true);
				startActivityForResult(new Intent(this, TemplateSelectDialog.class), PICK_SHAPE);
			} else if (requestCode == PICK_SHAPE) {
				int w = photo.getWidth(), h = photo.getHeight();
				Bitmap shape = BitmapFactory.decodeResource(getResources(),
						TemplateSelectDialog.shapeImages[data.getIntExtra("POSITION", 0)]);
				// no filtering, so the outline keeps the exact colour cropToMarker looks for
				Bitmap cut = BitmapCropUtils.cropToMarker(photo, Bitmap.createScaledBitmap(shape, w, h, false), w, h);
				File file = new File(StorageFolders.getCardsFolder(this), "crop" + System.currentTimeMillis() + ".png");
				FileOutputStream out = new FileOutputStream(file);
				cut.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				cropSaved(file.getAbsolutePath());
			}
		} catch (Exception e) {
			Toast.makeText(this, "The photo could not be cut", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/** Hands the saved cut to the caller. */
	protected void cropSaved(String path) {
		getSharedPreferences("Score", MODE_PRIVATE).edit().putString("cpath", path).commit();
		setResult(RESULT_OK);
		finish();
	}
}
