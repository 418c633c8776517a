package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture PhotoSavingCallback saved: PlayPhoto1.jpg on external storage when it is
 * mounted, else in the app's files directory.
 */
public class Change extends Activity {

	public ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change);
		imageView = (ImageView) findViewById(R.id.imageView1);
		File photo = "mounted".equals(Environment.getExternalStorageState()) ?
				new File(Environment.getExternalStorageDirectory(), "PlayPhoto1.jpg") :
				new File(getFilesDir(), "PlayPhoto1.jpg");
		imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath()));
	}
}
