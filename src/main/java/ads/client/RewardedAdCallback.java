/*
 * Binder interface type that declares no methods beyond IInterface's asBinder.
 */
package ads.client;

import android.os.IInterface;

public interface RewardedAdCallback extends IInterface {}
