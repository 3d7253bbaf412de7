/*
 * A binder interface with no calls; VideoControlStub receives it and its Proxy sends.
 */
package ads.client;

import android.os.IInterface;

public interface VideoControl extends IInterface {}
