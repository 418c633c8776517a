package naveen.TouchMeLoveYou;

import android.hardware.Camera;

/**
 * Takes the picture once the camera has focused; PhotoSavingCallback saves the JPEG.
 */
public final class CameraFocusCallback implements Camera.AutoFocusCallback {

	public final CameraSurface surface;

	public CameraFocusCallback(CameraSurface surface) {
		this.surface = surface;
	}

	public void onAutoFocus(boolean success, Camera camera) {
		surface.camera.takePicture(null, new NoOpPictureCallback(surface), new PhotoSavingCallback(surface));
	}
}
