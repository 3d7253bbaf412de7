package ads.client;

import android.os.Binder;

import com.google.android.gms.internal.ads.NonagonRequestParcel;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * The ad request service. The ad server behind it is not part of this library: with no ad network
 * to ask, every load gives a failed result, which deliverTo hands to the listener.
 */
public final class AdRequestServiceImpl extends AdRequestServiceStub {
    public void loadStreaming(NonagonRequestParcel request, StreamingResponseListener listener) {
        deliverTo(loadAd(request, Binder.getCallingUid()), listener);
    }

    public ListenableFuture<byte[]> loadAd(NonagonRequestParcel request, int uid) {
        return noAdNetwork();
    }

    public ListenableFuture<byte[]> loadSignals(NonagonRequestParcel request, int uid) {
        return noAdNetwork();
    }

    public ListenableFuture<byte[]> loadById(String key) {
        return noAdNetwork();
    }

    private static ListenableFuture<byte[]> noAdNetwork() {
        return Futures.immediateFailedFuture(new IllegalStateException("No ad network is available"));
    }

    // Hands the result to the listener when it completes. A null listener gets nothing.
    public void deliverTo(ListenableFuture<byte[]> result, StreamingResponseListener listener) {
        if (listener == null) {
            return;
        }
        Futures.addCallback(result, new FutureCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                listener.onResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFailure(String.valueOf(t.getMessage()));
            }
        }, MoreExecutors.directExecutor());
    }
}
