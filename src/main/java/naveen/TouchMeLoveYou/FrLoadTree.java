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

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ThumbnailGridAdapter(this, paths, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(FrLoadTree.this, GaleryListImageshow.class);
				intent.putExtra("pos", position);
				intent.putExtra("patharr", paths);
				startActivity(intent);
			}
		});
	}
}
