package naveen.TouchMeLoveYou;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.Arrays;

/**
 * My Creations: a grid of the pictures the editors saved in the StorageFolders folder for the
 * running SDK. A tap opens GaleryListImageshow on that picture.
 */
public class FrLoadTree extends Activity {

	public String[] paths;
	public String[] names;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frloadtree);

		// The editors save below API 30 in getCardMakerFolder(), from 30 on in getCardsFolder(this).
		File folder = Build.VERSION.SDK_INT < 30 ? StorageFolders.getCardMakerFolder() : StorageFolders.getCardsFolder(this);
		String[][] listed = listFolder(folder);
		paths = listed[0];
		names = listed[1];

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ThumbnailGridAdapter(this, paths, names));
		grid.setOnItemClickListener(new ViewerClickListener(this, paths));
	}

	/** The files of folder, sorted: their absolute paths, then their names. None when it can't be read. */
	static String[][] listFolder(File folder) {
		File[] files = folder.listFiles();
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files);
		String[][] listed = new String[2][files.length];
		for (int i = 0; i < files.length; i++) {
			listed[0][i] = files[i].getAbsolutePath();
			listed[1][i] = files[i].getName();
		}
		return listed;
	}

	/** A tap on a grid cell opens GaleryListImageshow on that picture of paths. */
	static final class ViewerClickListener implements AdapterView.OnItemClickListener {
		private final Activity activity;
		private final String[] paths;

		ViewerClickListener(Activity activity, String[] paths) {
			this.activity = activity;
			this.paths = paths;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(activity, GaleryListImageshow.class);
			intent.putExtra("pos", position);
			intent.putExtra("patharr", paths);
			activity.startActivity(intent);
		}
	}
}
