package app.ads;

public class LinkHelper {
	public static String buildUrl(String a, String b) {
		return a + b;
	}

	public static float scaledDifferencePlus(float a, float b, float scale, float add) {
		return (a - b) * scale + add;
	}
}
