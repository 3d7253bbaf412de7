/*
 * One shared registry whose Values map holds overrides keyed by flag instance, since ConfigFlag
 * keeps Object's equality; get falls back to the flag's default when none is set.
 */
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The current value of each ConfigFlag: the one set, else its default.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Values values = new Values();

    public static final class Values {
        private final Map<ConfigFlag<?>, Object> set = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(ConfigFlag<T> flag) {
            Object value = this.set.get(flag);
            // ConcurrentHashMap rejects null values, so set with null throws NullPointerException.
            return value != null ? (T) value : flag.defaultValue;
        }

        public <T> void set(ConfigFlag<T> flag, T value) {
            this.set.put(flag, value);
        }
    }
}
