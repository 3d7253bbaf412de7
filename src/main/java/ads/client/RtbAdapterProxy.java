/*
 * Client-side proxy that turns each bidding adapter call into a binder transaction on one
 * interface descriptor. Each method fills a parcel from obtainData in a fixed field order and
 * sends it with a method-specific code. Calls that return a value use transactWithReply, read the
 * answer from the reply parcel, then recycle it. The receiving side must read fields in the same
 * order and map the same codes, or it decodes the wrong values.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.VersionInfoParcel;

import wrapper.RemoteObject;

public final class RtbAdapterProxy extends BaseProxy implements RtbAdapterApi {
    public RtbAdapterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 0);
    }

    /**
     * Code 16 sends payload, extras, the request parcel, the remote object, the callback and the
     * adapter, in that order. Most other load methods reuse this layout.
     */
    @Override
    public final void loadRtbBannerAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, BannerAdCallback callback, MediationAdapterRef adapter) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        sendTransaction(16, data);
    }

    /**
     * Code 18, with the same six-field layout as the banner load.
     */
    @Override
    public final void loadRtbInterstitialAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, InterstitialAdCallback callback, MediationAdapterRef adapter) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        sendTransaction(18, data);
    }

    /**
     * Code 21 adds the options parcel after the adapter, so options is the last field read.
     */
    @Override
    public final void loadRtbNativeAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, NativeAdCallback callback, MediationAdapterRef adapter, AdOptionsParcel options) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        ParcelUtils.writeParcelable(data, options);
        sendTransaction(21, data);
    }

    /**
     * Code 20, with the same six-field layout as the banner load.
     */
    @Override
    public final void loadRtbAppOpenAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, BannerAdCallback callback, MediationAdapterRef adapter) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        sendTransaction(20, data);
    }

    /**
     * Code 19 sends only the ad unit ID string.
     */
    @Override
    public final void setAdUnitId(String adUnitId) {
        Parcel data = obtainData();
        data.writeString(adUnitId);
        sendTransaction(19, data);
    }

    @Override
    public final VersionInfoParcel getSdkVersionInfo() {
        // Code 2 sends an empty parcel. The reply is recycled only after the version parcel has
        // been read from it.
        Parcel reply = transactWithReply(2, obtainData());
        VersionInfoParcel versionInfo = ParcelUtils.readParcelable(reply, VersionInfoParcel.CREATOR);
        reply.recycle();
        return versionInfo;
    }

    /**
     * Code 14, with the banner layout.
     */
    @Override
    public final void loadRtbRewardedAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, RewardedAdCallback callback, MediationAdapterRef adapter) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        sendTransaction(14, data);
    }

    @Override
    public final VideoControl getVideoController() {
        // Code 5. The returned binder is wrapped through VideoControlStub.asInterface before the
        // reply is recycled.
        Parcel reply = transactWithReply(5, obtainData());
        VideoControl controller = VideoControlStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }

    @Override
    public final VersionInfoParcel getVersionInfo() {
        // Code 3, decoded the same way as getSdkVersionInfo.
        Parcel reply = transactWithReply(3, obtainData());
        VersionInfoParcel versionInfo = ParcelUtils.readParcelable(reply, VersionInfoParcel.CREATOR);
        reply.recycle();
        return versionInfo;
    }

    @Override
    public final boolean isInitialized(RemoteObject remoteObject) {
        // Code 17 sends the remote object and waits for a boolean reply.
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, remoteObject);
        Parcel reply = transactWithReply(17, data);
        // Booleans come back as ints, and any nonzero value counts as true, not only 1.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    /**
     * Code 22 ends with a NativeAdOptionsParcel rather than the AdOptionsParcel used by codes 21
     * and 13.
     */
    @Override
    public final void loadRtbNativeAdMapper(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, InterstitialAdCallback callback, MediationAdapterRef adapter, NativeAdOptionsParcel options) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        ParcelUtils.writeParcelable(data, options);
        sendTransaction(22, data);
    }

    @Override
    public final boolean hasVideoAd(RemoteObject remoteObject) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, remoteObject);
        // Code 15, read the same way as isInitialized.
        Parcel reply = transactWithReply(15, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void initialize(RemoteObject remoteObject, String payload, Bundle bundle, Bundle bundle2, AdOptionsParcel options, InitializationCallback callback) {
        // Code 1 orders its fields differently from the loads: remote object first, then payload,
        // two bundles, options and the callback.
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, remoteObject);
        data.writeString(payload);
        ParcelUtils.writeParcelable(data, bundle);
        ParcelUtils.writeParcelable(data, bundle2);
        ParcelUtils.writeParcelable(data, options);
        ParcelUtils.writeInterface(data, callback);
        sendTransaction(1, data);
    }

    /**
     * Code 13, with the same seven-field layout as loadRtbNativeAd.
     */
    @Override
    public final void loadRtbRewardedInterstitialAd(String payload, String extras, AdRequestParcel request, RemoteObject remoteObject, NativeAdCallback callback, MediationAdapterRef adapter, AdOptionsParcel options) {
        Parcel data = obtainData();
        data.writeString(payload);
        data.writeString(extras);
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeInterface(data, remoteObject);
        ParcelUtils.writeInterface(data, callback);
        ParcelUtils.writeInterface(data, adapter);
        ParcelUtils.writeParcelable(data, options);
        sendTransaction(13, data);
    }
}
