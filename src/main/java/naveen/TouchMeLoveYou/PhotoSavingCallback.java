/*
 * Saves each captured frame for the camera screen and restarts its preview. The surface's callback
 * is used as the MyCuteTeddyCamera activity, and its tapCount chooses the target file and whether
 * SharedPreferences "cam" is updated. After the switch a CameraWaitThread starts, unless a write
 * for counts 1 to 3 threw. A preview restart is attempted whenever a callback exists.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.FileOutputStream;

public final class PhotoSavingCallback implements Camera.PictureCallback
{
    public final CameraSurface surface;

    public PhotoSavingCallback(CameraSurface surface) {
        this.surface = surface;
    }

    public void onPictureTaken(byte[] data, Camera camera) {
        // With no callback, nothing is saved and the preview is not restarted.
        CameraCallback callback = this.surface.callback;
        if (callback != null) {
            // The cast requires the callback to be that activity; it sits outside both try blocks,
            // so a ClassCastException here is not caught.
            MyCuteTeddyCamera activity = (MyCuteTeddyCamera)callback;
            try {
                // Count 0 opens the next screen once the photo is saved, without changing the count.
                // Counts 1 and 2 advance it, and 3 wraps it back to 0. Any other value saves nothing.
                switch (activity.tapCount) {
                    case 0: {
                        boolean mounted = "mounted".equals( Environment.getExternalStorageState() );
                        try {
                            if( mounted ) {
                                FileOutputStream os = new FileOutputStream( Environment.getExternalStorageDirectory() + "/PlayPhoto1.jpg" );

                                os.write( data );
                                os.close();
                                BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/PlayPhoto1.jpg");
                            }else{

                                // Without mounted external storage, the photo goes to the app's
                                // internal files directory under the same name.
                                FileOutputStream os = new FileOutputStream( activity.getFilesDir().getAbsolutePath() + "/PlayPhoto1.jpg" );
                                os.write( data );
                                os.close();
                            }
                        }
                        catch( Exception e ){
                            // Not saved: say so and stay on the camera.
                            Toast.makeText(activity, "Could not save the photo", Toast.LENGTH_SHORT).show();
                            // This break leaves the switch, so the wait thread and the preview
                            // restart below still run.
                            break;
                        }
                        // Only the first shot opens the next screen
                        final Intent intent = new Intent().setClass(activity, Change.class);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    }
                    case 1: {
                        // Counts 1 to 3 write straight to fixed /sdcard paths. A failing write
                        // jumps to the outer catch before tapCount or the preferences change, so
                        // the same count is used on the next shot and no wait thread starts.
                        final FileOutputStream os = new FileOutputStream( "/sdcard/PlayPhoto2.jpg" );
                        os.write( data );
                        os.close();
                        ++activity.tapCount;
                        final SharedPreferences prefs = activity.getSharedPreferences("cam", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("is", false);
                        editor.putString("cam", "two");
                        // commit saves at once, setting "is" to false and "cam" to the label for
                        // the shot just stored.
                        editor.commit();
                        break;
                    }
                    case 2: {
                        final FileOutputStream os = new FileOutputStream( "/sdcard/PlayPhoto3.jpg" );
                        os.write( data );
                        os.close();
                        ++activity.tapCount;
                        final SharedPreferences prefs = activity.getSharedPreferences("cam", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("is", false);
                        editor.putString("cam", "thr");
                        editor.commit();
                        break;
                    }
                    case 3: {
                        final FileOutputStream os = new FileOutputStream( "/sdcard/PlayPhoto4.jpg" );
                        os.write( data );
                        os.close();
                        activity.tapCount = 0;
                        final SharedPreferences prefs = activity.getSharedPreferences("cam", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("is", false);
                        editor.putString("cam", "four");
                        editor.commit();
                        break;
                    }
                }
                // This is also reached for a tapCount outside 0 to 3, where no case matches.
                new CameraWaitThread(activity).start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The camera stops its preview after a capture, so it is restarted here whether or
                // not the save worked; any failure is ignored.
                activity.cameraSurface.camera.startPreview();
            }
            catch (Exception e2) {}
        }
    }
}
