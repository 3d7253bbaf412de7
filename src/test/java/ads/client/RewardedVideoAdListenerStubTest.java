/*
 * Checks the Binder plumbing of RewardedVideoAdListenerStub. asInterface either returns the local
 * object or wraps a remote binder in RewardedVideoAdListenerProxy. A proxy call is parcelled, sent
 * as a transaction and dispatched by the stub's onTransact to the matching callback, while unknown
 * codes are refused. A Recorder subclass stands in for the listener and stores each callback with
 * its arguments in call order, so a whole sequence compares with one assertEquals.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.RemoteObject;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdListenerStubTest {
    /** Records each callback as its name and arguments. */
    static final class Recorder extends RewardedVideoAdListenerStub {
        final List<Object> calls = new ArrayList<>();

        private void add(Object... call) {
            // List.of turns the varargs into an immutable list of name followed by arguments,
            // which compares by value.
            calls.add(List.of(call));
        }

        @Override public void onInitializationSucceeded(RemoteObject o) { add("initialized", o); }
        @Override public void onInitializationFailed(RemoteObject o, int error) { add("initFailed", o, error); }
        @Override public void onAdLoaded(RemoteObject o) { add("loaded", o); }
        @Override public void onAdOpened(RemoteObject o) { add("opened", o); }
        @Override public void onVideoStarted(RemoteObject o) { add("started", o); }
        @Override public void onAdClosed(RemoteObject o) { add("closed", o); }
        /**
         * The reward item is flattened to its type and amount so the record compares by value even
         * though the parcel round trip creates a new item.
         */
        @Override public void onRewarded(RemoteObject o, RewardItemParcel item) { add("rewarded", o, item.type, item.amount); }
        @Override public void onAdLeftApplication(RemoteObject o) { add("left", o); }
        @Override public void onAdFailedToLoad(RemoteObject o, int error) { add("failed", o, error); }
        @Override public void onVideoCompleted(RemoteObject o) { add("videoCompleted", o); }
        @Override public void onAdCompleted(RemoteObject o) { add("completed", o); }
    }

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        Recorder local = new Recorder();
        assertNull(RewardedVideoAdListenerStub.asInterface(null));
        assertSame(local, RewardedVideoAdListenerStub.asInterface(local));
        // A bare Binder carries no local listener, so asInterface wraps it in a proxy that sends
        // calls through transact.
        assertTrue(RewardedVideoAdListenerStub.asInterface(new Binder()) instanceof RewardedVideoAdListenerProxy);
    }

    @Test
    public void callbacksThroughTheProxyReachTheirMethods() {
        Recorder stub = new Recorder();
        RemoteObject object = new RemoteObject.Stub() {};
        // Using the stub itself as the proxy's binder runs each transaction in-process, so
        // arguments are still written to and read back from a Parcel.
        RewardedVideoAdListenerProxy proxy = new RewardedVideoAdListenerProxy(stub);
        proxy.onRewarded(object, new RewardItemParcel("coins", 5));
        proxy.onAdFailedToLoad(object, 3);
        // The same RemoteObject instance comes back out of the parcel, so it compares directly,
        // and the error code 3 travels as a plain int.
        assertEquals(List.of(List.of("rewarded", object, "coins", 5), List.of("failed", object, 3)), stub.calls);
    }

    @Test
    public void codeTwelveIsReadAndUnknownCodesAreNot() throws RemoteException {
        Recorder stub = new Recorder();
        String descriptor = stub.getInterfaceDescriptor();
        Parcel data = Parcel.obtain();
        // Each transaction starts with the interface token so the stub's token check passes before
        // it reads any arguments.
        data.writeInterfaceToken(descriptor);
        ParcelUtils.writeParcelable(data, new Bundle());
        // Code 12 is consumed with its Bundle argument and reports handled, yet it reaches none of
        // the recorded callbacks, as the empty calls list shows.
        assertTrue(stub.transact(12, data, Parcel.obtain(), 0));
        data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // Code 13 is not handled, so transact answers false.
        assertFalse(stub.transact(13, data, Parcel.obtain(), 0));
        assertTrue(stub.calls.isEmpty());
    }
}
