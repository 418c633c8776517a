package colorpicker;

/**
 * Told the colour picked in a ColorPickerDialog; callers override only what they need.
 */
public interface ColorPickerCallback {
	default void onColorPicked(int color) {
	}
}
