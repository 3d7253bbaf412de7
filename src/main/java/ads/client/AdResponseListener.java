/*
 * A binder interface type with no calls of its own.
 */
package ads.client;

import android.os.IInterface;

public interface AdResponseListener extends IInterface {}
