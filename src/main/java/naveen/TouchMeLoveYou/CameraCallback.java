package naveen.TouchMeLoveYou;

/**
 * Marks the activity that a CameraSurface reports its pictures to (PhotoSavingCallback casts it
 * to MyCuteTeddyCamera).
 */
public interface CameraCallback {
}
