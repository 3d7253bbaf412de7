/*
 * Receives rewarded video mediation callbacks over binder and turns each transaction code into a
 * call on the listener methods a subclass implements. asInterface gives callers either a local
 * object or a proxy for a binder.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.RemoteObject;

public abstract class RewardedVideoAdListenerStub extends BaseStub implements RewardedVideoAdListener {
    public RewardedVideoAdListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    /**
     * Returns null for a null binder and the object itself when the binder lives in this process.
     * Otherwise it returns a new proxy around the binder.
     */
    public static RewardedVideoAdListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
        return queryLocalInterface instanceof RewardedVideoAdListener ? (RewardedVideoAdListener) queryLocalInterface : new RewardedVideoAdListenerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Each callback's first argument is the remote object, read from a strong binder
                // and converted through RemoteObject.Stub.asInterface.
                onInitializationSucceeded(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 2:
                // Java evaluates arguments left to right, so the binder is read before the int,
                // matching the order the sender wrote them.
                onInitializationFailed(RemoteObject.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 3:
                onAdLoaded(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 4:
                onAdOpened(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 5:
                onVideoStarted(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 6:
                onAdClosed(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 7:
                // The reward arrives as a RewardItemParcel, read after the binder.
                onRewarded(RemoteObject.Stub.asInterface(data.readStrongBinder()), ParcelUtils.readParcelable(data, RewardItemParcel.CREATOR));
                break;
            case 8:
                onAdLeftApplication(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 9:
                onAdFailedToLoad(RemoteObject.Stub.asInterface(data.readStrongBinder()), data.readInt());
                break;
            case 10:
                onVideoCompleted(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 11:
                onAdCompleted(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                break;
            case 12: {
                Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                break;
            }
            // Unknown codes return false without writing a reply. Every handled code breaks to the
            // shared no-exception reply below.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
