/*
 * A binder interface type that declares no calls of its own.
 */
package ads.client;

import android.os.IInterface;

public interface InitializationCallback extends IInterface {}
