package naveen.TouchMeLoveYou;

import android.content.Intent;

/**
 * Photo-in-photo entry: the crop flow of CropActivity, whose cut is stored under "Score" "path"
 * (with "new" = 11, as AppsGallerySocial marks a stored picture) and opened in
 * PipGestureImageActivity.
 */
public class PipCopyOfCropActivity extends CropActivity {
	@Override
	protected void cropSaved(String path) {
		getSharedPreferences("Score", MODE_PRIVATE).edit().putInt("new", 11).putString("path", path).commit();
		startActivity(new Intent(this, PipGestureImageActivity.class).putExtra("paramName", "gallery"));
		finish();
	}
}
