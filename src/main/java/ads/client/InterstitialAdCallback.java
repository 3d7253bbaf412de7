/*
 * A binder interface type with no calls beyond asBinder.
 */
package ads.client;

import android.os.IInterface;

public interface InterstitialAdCallback extends IInterface {}
