package ads.client;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device's advertising ID service, which is not part of this build: it keeps one
 * random ID per install, in the app's preferences.
 */
public final class AdvertisingIdSource {
    public static synchronized String getAdvertisingId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ads.client.advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
