package naveen.TouchMeLoveYou;

public final class CameraWaitThread extends Thread {
    public final MyCuteTeddyCamera camera;

    public CameraWaitThread(MyCuteTeddyCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        try {
            // Waits while the preview stays enabled until the save delay has passed
            for(int x = 0; (camera.previewEnabled) && (x < camera.saveDelay); ) {
                Thread.sleep(2);
                if(camera.previewEnabled) {
                    x += 2;
                }
            }
        } catch(InterruptedException e) {
        }
    }
}
