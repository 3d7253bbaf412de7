package ads.client;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the device offers the ad client. The advertising ID comes from Google Play services, so it
 * can be fetched only where that package is installed.
 */
public final class ClientEnvironment {
    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
