// Stand-in for the mobile ads SDK's ad request: it only keeps the network extras its builder was
// given, so a caller can read them back.
package a4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private final Map<Class<?>, Bundle> networkExtras;

    public d_2(a_2 builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    /** The extras added for that adapter class, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Adds extras for one mediation adapter. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }
    }
}
