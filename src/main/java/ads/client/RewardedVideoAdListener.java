/*
 * Lists the rewarded video events a mediation adapter reports. Each call names the ad through a
 * RemoteObject; onInitializationFailed and onAdFailedToLoad add an int error code, and onRewarded
 * adds a RewardItemParcel. RewardedVideoAdListenerProxy sends these over binder.
 */
package ads.client;

import android.os.IInterface;

import wrapper.RemoteObject;

/**
 * Mediation rewarded video callbacks, in the order of their transaction codes 1 to 11.
 */
public interface RewardedVideoAdListener extends IInterface {
    void onInitializationSucceeded(RemoteObject remoteObject);

    void onInitializationFailed(RemoteObject remoteObject, int errorCode);

    void onAdLoaded(RemoteObject remoteObject);

    void onAdOpened(RemoteObject remoteObject);

    void onVideoStarted(RemoteObject remoteObject);

    void onAdClosed(RemoteObject remoteObject);

    void onRewarded(RemoteObject remoteObject, RewardItemParcel rewardItem);

    void onAdLeftApplication(RemoteObject remoteObject);

    void onAdFailedToLoad(RemoteObject remoteObject, int errorCode);

    void onVideoCompleted(RemoteObject remoteObject);

    void onAdCompleted(RemoteObject remoteObject);
}
