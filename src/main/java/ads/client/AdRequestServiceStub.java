/*
 * Decodes incoming binder transactions for the ad request service and routes them to the concrete
 * implementation. Each handled code reads its arguments from the parcel in the order the caller
 * wrote them. It resolves any listener binder to a local object or a proxy, calls the matching
 * load method, then writes a no-exception reply. Codes the switch does not handle return false,
 * marking the transaction as not handled.
 */
package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.AdRequestInfoParcel;
import com.google.android.gms.internal.ads.NonagonRequestParcel;

public abstract class AdRequestServiceStub extends BaseStub implements AdRequestService {
    public AdRequestServiceStub() {
        super("com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Code 1 reads the request and answers with no exception followed by a null parcelable
            // return value.
            case 1: {
                AdRequestInfoParcel request = ParcelUtils.readParcelable(data, AdRequestInfoParcel.CREATOR);
                reply.writeNoException();
                ParcelUtils.writeReturnParcelable(reply, null);
                return true;
            }
            case 2: {
                // Code 2 reads a request and an optional listener binder, then replies with no
                // exception.
                AdRequestInfoParcel request = ParcelUtils.readParcelable(data, AdRequestInfoParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdResponseListener");
                    if (localInterface instanceof AdResponseListener) {
                        AdResponseListener responseListener = (AdResponseListener) localInterface;
                    }
                }
                reply.writeNoException();
                return true;
            }
            // Code 3 falls into default, so it is reported as unhandled just like unknown codes.
            case 3:
            default:
                return false;
            case 4: {
                NonagonRequestParcel request = ParcelUtils.readParcelable(data, NonagonRequestParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                // Stays null when the caller sent a null binder, and that null is what the load
                // call receives.
                StreamingResponseListener listener = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    // A listener in this process is used directly. Otherwise the binder is wrapped
                    // in a proxy so calls go back across the process boundary.
                    if (localInterface instanceof StreamingResponseListener) {
                        listener = (StreamingResponseListener) localInterface;
                    } else {
                        listener = new StreamingResponseListenerProxy(binder);
                    }
                }
                ((AdRequestServiceImpl) this).loadStreaming(request, listener);
                // The reply is written only after the load call returns, so an exception thrown
                // there skips it.
                reply.writeNoException();
                return true;
            }
            case 5: {
                NonagonRequestParcel request = ParcelUtils.readParcelable(data, NonagonRequestParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                StreamingResponseListener listener = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (localInterface instanceof StreamingResponseListener) {
                        listener = (StreamingResponseListener) localInterface;
                    } else {
                        listener = new StreamingResponseListenerProxy(binder);
                    }
                }
                // Codes 4 to 7 cast this stub to AdRequestServiceImpl, so any other concrete
                // subclass fails with ClassCastException.
                AdRequestServiceImpl service = (AdRequestServiceImpl) this;
                // Binder.getCallingUid is read while this transaction is being handled, so it
                // gives the uid of the sending process. loadAd's result is then handed to
                // deliverTo together with the listener.
                service.deliverTo(service.loadAd(request, Binder.getCallingUid()), listener);
                reply.writeNoException();
                return true;
            }
            case 6: {
                NonagonRequestParcel request = ParcelUtils.readParcelable(data, NonagonRequestParcel.CREATOR);
                IBinder binder = data.readStrongBinder();
                StreamingResponseListener listener = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (localInterface instanceof StreamingResponseListener) {
                        listener = (StreamingResponseListener) localInterface;
                    } else {
                        listener = new StreamingResponseListenerProxy(binder);
                    }
                }
                AdRequestServiceImpl service = (AdRequestServiceImpl) this;
                // Same flow as code 5, but the work goes through loadSignals.
                service.deliverTo(service.loadSignals(request, Binder.getCallingUid()), listener);
                reply.writeNoException();
                return true;
            }
            case 7: {
                // Code 7 identifies the request by a string key instead of a request parcel, and
                // passes no caller uid.
                String key = data.readString();
                IBinder binder = data.readStrongBinder();
                StreamingResponseListener listener = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (localInterface instanceof StreamingResponseListener) {
                        listener = (StreamingResponseListener) localInterface;
                    } else {
                        listener = new StreamingResponseListenerProxy(binder);
                    }
                }
                AdRequestServiceImpl service = (AdRequestServiceImpl) this;
                service.deliverTo(service.loadById(key), listener);
                reply.writeNoException();
                return true;
            }
        }
    }
}
