package helper;

/**
 * Helper the editors create in onCreate. They only construct it and call getClass() on it.
 */
public class BrushHelper {
	public BrushHelper() {
	}
}
