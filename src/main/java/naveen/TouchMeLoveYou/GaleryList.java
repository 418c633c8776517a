package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;

/**
 * Saved pictures: a grid of the pictures GestureImageActivity saved in the folder named after the
 * app. A tap opens GaleryListImageshow on that picture.
 */
public class GaleryList extends Activity {

	/**
	 * Number of pictures listed; GalleryAdapter reads it as its count.
	 */
	public static int count;
	public String[] paths;
	public String[] names;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galerylist);

		File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
		String[][] listed = FrLoadTree.listFolder(folder);
		paths = listed[0];
		names = listed[1];
		count = paths.length;

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new GalleryAdapter(this, paths, names));
		grid.setOnItemClickListener(new FrLoadTree.ViewerClickListener(this, paths));
	}
}
