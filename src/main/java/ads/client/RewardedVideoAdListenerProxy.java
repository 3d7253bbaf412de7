/*
 * Marshals each listener event into a binder transaction. The parcel starts with the interface
 * token, then the remote object's binder, then any extra argument, and goes out under the event's
 * code. With flags 0 the call waits for the reply, whose exception header is read before it is
 * recycled, so a remote exception arrives here as a RuntimeException.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.RemoteObject;

/**
 * Sends each RewardedVideoAdListener callback under its code, the remote object first.
 */
public final class RewardedVideoAdListenerProxy extends BaseProxy implements RewardedVideoAdListener {
    public RewardedVideoAdListenerProxy(IBinder remote) {
        // The descriptor must equal the one the receiving stub checks with enforceInterface, or
        // that side rejects the call.
        super(remote, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener", 0);
    }

    /**
     * Every event begins its parcel this way, so the receiver can read the remote object first.
     */
    private Parcel dataWith(RemoteObject remoteObject) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, remoteObject);
        return data;
    }

    /**
     * Shared by the two error events: onAdFailedToLoad(obj, 3) sends the token, obj's binder, then
     * 3, under code 9.
     */
    private void send(int code, RemoteObject remoteObject, int value) {
        Parcel data = dataWith(remoteObject);
        data.writeInt(value);
        sendTransaction(code, data);
    }

    @Override
    public void onInitializationSucceeded(RemoteObject remoteObject) {
        sendTransaction(1, dataWith(remoteObject));
    }

    @Override
    public void onInitializationFailed(RemoteObject remoteObject, int errorCode) {
        send(2, remoteObject, errorCode);
    }

    @Override
    public void onAdLoaded(RemoteObject remoteObject) {
        sendTransaction(3, dataWith(remoteObject));
    }

    @Override
    public void onAdOpened(RemoteObject remoteObject) {
        sendTransaction(4, dataWith(remoteObject));
    }

    @Override
    public void onVideoStarted(RemoteObject remoteObject) {
        sendTransaction(5, dataWith(remoteObject));
    }

    @Override
    public void onAdClosed(RemoteObject remoteObject) {
        sendTransaction(6, dataWith(remoteObject));
    }

    @Override
    public void onRewarded(RemoteObject remoteObject, RewardItemParcel rewardItem) {
        Parcel data = dataWith(remoteObject);
        // The reward follows the remote object behind its 0 or 1 presence flag, so a null reward
        // still sends code 7 with flag 0.
        ParcelUtils.writeParcelable(data, rewardItem);
        sendTransaction(7, data);
    }

    @Override
    public void onAdLeftApplication(RemoteObject remoteObject) {
        sendTransaction(8, dataWith(remoteObject));
    }

    @Override
    public void onAdFailedToLoad(RemoteObject remoteObject, int errorCode) {
        send(9, remoteObject, errorCode);
    }

    @Override
    public void onVideoCompleted(RemoteObject remoteObject) {
        sendTransaction(10, dataWith(remoteObject));
    }

    @Override
    public void onAdCompleted(RemoteObject remoteObject) {
        sendTransaction(11, dataWith(remoteObject));
    }
}
