/*
 * Returns two picture folders, creating each when absent: LoveU Card Maker at the shared external
 * storage root, and LoveU Cards under the app-specific Pictures directory from
 * getExternalFilesDir.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageFolders {

    public static File getCardMakerFolder() {
        File file = new File(Environment.getExternalStorageDirectory(), "/LoveU Card Maker/");
        if (file.isDirectory()) {
            return file;
        }
        file.mkdirs();
        return file;
    }

    public static File getCardsFolder(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "LoveU Cards");
        file.mkdirs();
        return file;
    }

}
