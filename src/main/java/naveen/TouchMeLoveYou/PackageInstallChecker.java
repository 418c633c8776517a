/*
 * A static helper that asks the PackageManager for a package's ApplicationInfo, passing no flags.
 */
package naveen.TouchMeLoveYou;

import android.content.pm.PackageManager;

public final class PackageInstallChecker {

    /**
     * True when the package is installed and enabled.
     */
    public static boolean isInstalled(String packageName, PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package makes getApplicationInfo throw, and that is reported as false.
            return false;
        }
    }
}
