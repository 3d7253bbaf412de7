/*
 * asInterface returns the in-process object when the binder was created in this process and a
 * Proxy otherwise, both keyed by DESCRIPTOR.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Receiving side of VideoControl. VideoControl declares no calls, so every code is unhandled.
 */
public abstract class VideoControlStub extends BaseStub implements VideoControl {
    public static final String DESCRIPTOR = "ads.client.VideoControl";

    public VideoControlStub() {
        super(DESCRIPTOR);
    }

    public static VideoControl asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface finds the object only if its stub attached this same descriptor,
        // which BaseStub's constructor does.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoControl ? (VideoControl) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only codes up to LAST_CALL_TRANSACTION reach here; system codes such as the descriptor
        // query are answered by Binder itself.
        return false;
    }

    public static final class Proxy extends BaseProxy implements VideoControl {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 0);
        }
    }
}
