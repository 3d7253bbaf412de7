package ads.client;

import android.os.IInterface;

/**
 * Receives the outcome of a streaming ad request: the response bytes, or why it failed.
 */
public interface StreamingResponseListener extends IInterface {
    void onResponse(byte[] response);

    void onFailure(String message);
}
