/*
 * A binder interface type that declares no calls beyond asBinder.
 */
package ads.client;

import android.os.IInterface;

public interface AdRequestService extends IInterface {}
