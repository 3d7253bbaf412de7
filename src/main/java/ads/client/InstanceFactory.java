package ads.client;

/**
 * An InstanceProvider that makes its instances itself.
 */
public interface InstanceFactory<T> extends InstanceProvider<T> {}
