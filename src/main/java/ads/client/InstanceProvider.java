/*
 * Supplies a value of type T each time get is called.
 */
package ads.client;

public interface InstanceProvider<T> {
    T get();
}
