package naveen.TouchMeLoveYou;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Camera preview for MyCuteTeddyCamera. The camera is opened in the constructor, so a busy camera
 * throws there; the preview runs while the surface exists and the camera is released with it.
 */
public class CameraSurface extends SurfaceView implements SurfaceHolder.Callback {

	public Camera camera;
	public CameraCallback callback;

	public CameraSurface(Context context) {
		super(context);
		camera = Camera.open();
		getHolder().addCallback(this);
	}

	public void setCallback(CameraCallback callback) {
		this.callback = callback;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
	}
}
