package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.Arrays;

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
		File[] files = folder.listFiles();
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files);
		paths = new String[files.length];
		names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			paths[i] = files[i].getAbsolutePath();
			names[i] = files[i].getName();
		}
		count = files.length;

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new GalleryAdapter(this, paths, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(GaleryList.this, GaleryListImageshow.class);
				intent.putExtra("pos", position);
				intent.putExtra("patharr", paths);
				startActivity(intent);
			}
		});
	}
}
