/*
 * Drives AdRequestServiceImpl through raw Binder transactions, as a caller in another process
 * would. Each call writes the service's interface token and the arguments, then empties the shared
 * reply parcel first. Codes 4 to 6 with a remote listener and code 7 with an in-process listener
 * must report "No ad network is available" to that listener. Codes 1 and 2 must be accepted, while
 * code 3 and an unknown code must be refused with nothing written.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdRequestInfoParcel;
import com.google.android.gms.internal.ads.NonagonRequestParcel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestServiceStubTest {
    static final String LISTENER = "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener";

    final AdRequestServiceImpl service = new AdRequestServiceImpl();
    /**
     * One reply parcel is reused for every call; transact empties it first so each check reads
     * only that call's output.
     */
    final Parcel reply = Parcel.obtain();

    /**
     * Returns what the service's onTransact returns: true means the code was handled.
     */
    private boolean transact(int code, Consumer<Parcel> arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.request.IAdRequestService");
        arguments.accept(data);
        reply.setDataSize(0);
        return service.transact(code, data, reply, 0);
    }

    /**
     * Argument layout for codes 4 to 6: a request parcelable, then the listener binder, which may
     * be null.
     */
    private static Consumer<Parcel> request(IBinder listener) {
        return data -> {
            ParcelUtils.writeParcelable(data, new NonagonRequestParcel());
            data.writeStrongBinder(listener);
        };
    }

    /** A listener in another process: records each call's code and message. */
    static final class RemoteListener extends Binder {
        /**
         * Because this class never calls attachInterface, queryLocalInterface on it returns null,
         * so the service must reach it through transactions as if it lived elsewhere.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException if the service wrote a different token, which would fail
            // the test.
            data.enforceInterface(LISTENER);
            // Records the transaction code and the string, for example "2 No ad network is
            // available".
            calls.add(code + " " + data.readString());
            reply.writeNoException();
            return true;
        }
    }

    /** A listener in this process. */
    static final class LocalListener extends Binder implements StreamingResponseListener {
        final List<String> failures = new ArrayList<>();

        LocalListener() {
            // Registers under the listener descriptor so queryLocalInterface returns this object
            // and the service can call onFailure directly.
            attachInterface(this, LISTENER);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onResponse(byte[] response) {}

        @Override
        public void onFailure(String message) {
            failures.add(message);
        }
    }

    @Test
    public void streamingCodesHandTheFailedResultToTheListener() throws RemoteException {
        RemoteListener remote = new RemoteListener();
        // Runs codes 4, 5 and 6 in turn with the same listener.
        for (int code = 4; code <= 6; code++) {
            assertTrue(transact(code, request(remote)));
            reply.setDataPosition(0);
            // Throws if the service put an exception into the reply.
            reply.readException();
        }
        assertEquals(List.of("2 No ad network is available", "2 No ad network is available", "2 No ad network is available"), remote.calls);

        LocalListener local = new LocalListener();
        // Code 7 takes a string key and then the listener, with no request parcelable.
        assertTrue(transact(7, data -> {
            data.writeString("key");
            data.writeStrongBinder(local);
        }));
        assertEquals(List.of("No ad network is available"), local.failures);
        // No listener: nothing to tell.
        assertTrue(transact(4, request(null)));
    }

    @Test
    public void codesOneAndTwoAreHandledThreeAndUnknownAreNot() throws RemoteException {
        // Code 1's reply holds no exception followed by the int 0.
        assertTrue(transact(1, data -> ParcelUtils.writeParcelable(data, new AdRequestInfoParcel())));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(0, reply.readInt());
        // Code 2 takes a request and a binder.
        assertTrue(transact(2, data -> {
            ParcelUtils.writeParcelable(data, new AdRequestInfoParcel());
            data.writeStrongBinder(new Binder());
        }));
        // Code 3 and code 99 are both rejected.
        assertFalse(transact(3, data -> {}));
        assertFalse(transact(99, data -> {}));
        // After the rejected call the reply is still empty: transact cleared it and the service
        // wrote nothing.
        assertEquals(0, reply.dataSize());
    }
}
