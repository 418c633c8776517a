/*
 * Joins two strings and computes (a - b) * scale + add; for instance 5, 2, 3, 1 gives 10.
 */
package app.ads;

public class LinkHelper {
	public static String buildUrl(String prefix, String suffix) {
		return prefix + suffix;
	}

	public static float scaledDifferencePlus(float a, float b, float scale, float add) {
		return (a - b) * scale + add;
	}
}
