package naveen.TouchMeLoveYou;

/**
 * Whether the floating-hearts service is meant to be running; the control and shape screens share it.
 */
public class ServiceFlags {
	public static boolean liveScreenEnabled;
}
