/*
 * A camera picture callback that ignores the captured bytes; it holds a CameraSurface but never
 * reads it.
 */
package naveen.TouchMeLoveYou;

import android.hardware.Camera;

public final class NoOpPictureCallback implements Camera.PictureCallback {
	
	public final CameraSurface surface;
	public NoOpPictureCallback(CameraSurface surface) {
		this.surface = surface;
	}

	public void onPictureTaken(byte[] data, Camera camera) {
	}
}
