/*
 * Declares the calls made on a remote RTB adapter. Each load call takes two strings, payload and
 * extras, an AdRequestParcel, a RemoteObject, a callback interface and a MediationAdapterRef; two
 * of the native loads and the rewarded interstitial load also take an options parcel.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.VersionInfoParcel;

import wrapper.RemoteObject;

/**
 * The remote RTB adapter, as RtbAdapterProxy calls it.
 */
public interface RtbAdapterApi extends IInterface {
    void loadRtbBannerAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, BannerAdCallback callback, MediationAdapterRef adapter);

    void loadRtbInterstitialAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, InterstitialAdCallback callback, MediationAdapterRef adapter);

    void loadRtbNativeAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, NativeAdCallback callback, MediationAdapterRef adapter, AdOptionsParcel options);

    /**
     * Takes the same callback type as the banner load.
     */
    void loadRtbAppOpenAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, BannerAdCallback callback, MediationAdapterRef adapter);

    void setAdUnitId(String adUnitId);

    /**
     * One of two version queries; both return a VersionInfoParcel.
     */
    VersionInfoParcel getSdkVersionInfo();

    void loadRtbRewardedAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, RewardedAdCallback callback, MediationAdapterRef adapter);

    /**
     * The returned VideoControl declares no calls of its own.
     */
    VideoControl getVideoController();

    VersionInfoParcel getVersionInfo();

    boolean isInitialized(RemoteObject remoteObject);

    /**
     * Unlike loadRtbNativeAd, takes an InterstitialAdCallback and a NativeAdOptionsParcel.
     */
    void loadRtbNativeAdMapper(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, InterstitialAdCallback callback, MediationAdapterRef adapter, NativeAdOptionsParcel options);

    boolean hasVideoAd(RemoteObject remoteObject);

    /**
     * The only call with Bundle arguments; it takes the remote object first and no request parcel.
     */
    void initialize(RemoteObject remoteObject, String payload, Bundle bundle, Bundle bundle2, AdOptionsParcel options, InitializationCallback callback);

    /**
     * Takes a NativeAdCallback and an AdOptionsParcel, like the native loads rather than the
     * rewarded one.
     */
    void loadRtbRewardedInterstitialAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, NativeAdCallback callback, MediationAdapterRef adapter, AdOptionsParcel options);
}
