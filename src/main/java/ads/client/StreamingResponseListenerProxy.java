package ads.client;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Sends StreamingResponseListener calls to a listener in another process: code 1 for a response,
 * 2 for a failure.
 */
public final class StreamingResponseListenerProxy extends BaseProxy implements StreamingResponseListener {
    public StreamingResponseListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener", 0);
    }

    @Override
    public void onResponse(byte[] response) {
        Parcel data = obtainData();
        data.writeByteArray(response);
        sendTransaction(1, data);
    }

    @Override
    public void onFailure(String message) {
        Parcel data = obtainData();
        data.writeString(message);
        sendTransaction(2, data);
    }
}
