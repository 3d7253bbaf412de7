/*
 * Checks that RtbAdapterProxy turns each method into a Binder transaction on the remote adapter,
 * with the right code, the interface token, arguments in a fixed order and results read back from
 * the reply. A Remote binder plays the adapter: it records each code and lets each test swap in a
 * handler that reads the arguments and writes the answer. Handle implements both callback
 * interfaces on a RemoteObject stub, so one class can be passed for every binder argument.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.VersionInfoParcel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.RemoteObject;

@RunWith(RobolectricTestRunner.class)
public class RtbAdapterProxyTest {
    /**
     * The proxy must write this token first, because enforceInterface in Remote rejects any
     * transaction whose token differs.
     */
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter";

    /** The remote adapter: checks the token, replies with no exception, then runs handler. */
    static final class Remote extends Binder {
        final List<Integer> codes = new ArrayList<>();
        /**
         * Does nothing by default, so calls whose reply holds only the no-exception header still
         * succeed.
         */
        BiConsumer<Parcel, Parcel> handler = (data, reply) -> {};

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            data.enforceInterface(DESCRIPTOR);
            // The no-exception header goes before the handler's output because the proxy reads the
            // exception status ahead of any return value.
            reply.writeNoException();
            handler.accept(data, reply);
            return true;
        }
    }

    static final class Handle extends RemoteObject.Stub implements NativeAdCallback, MediationAdapterRef {}

    @Test
    public void loadCallArrivesUnderItsCodeWithArgumentsInOrder() {
        Remote remote = new Remote();
        Handle object = new Handle();
        Handle callback = new Handle();
        Handle adapter = new Handle();
        List<Object> read = new ArrayList<>();
        remote.handler = (data, reply) -> {
            read.add(data.readString());
            read.add(data.readString());
            // Parcelables are read with ParcelUtils to match how the proxy writes them, and reads
            // follow the proxy's write order, so a swapped argument shows up as a wrong type or
            // value.
            read.add(ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR));
            read.add(data.readStrongBinder());
            read.add(data.readStrongBinder());
            read.add(data.readStrongBinder());
            read.add(ParcelUtils.readParcelable(data, AdOptionsParcel.CREATOR));
            // Zero bytes left means the proxy wrote nothing beyond the seven arguments.
            read.add(data.dataAvail());
        };
        new RtbAdapterProxy(remote).loadRtbNativeAd("payload", "extras", new AdRequestParcel(), object, callback, adapter, new AdOptionsParcel());
        // loadRtbNativeAd goes out as a single transaction under code 21.
        assertEquals(List.of(21), remote.codes);
        assertEquals("payload", read.get(0));
        assertEquals("extras", read.get(1));
        assertNotNull(read.get(2));
        assertSame(object, read.get(3));
        assertSame(callback, read.get(4));
        assertSame(adapter, read.get(5));
        assertNotNull(read.get(6));
        assertEquals(0, read.get(7));
    }

    @Test
    public void answersAreReadFromTheReply() {
        Remote remote = new Remote();
        RtbAdapterProxy proxy = new RtbAdapterProxy(remote);
        // writeReturnParcelable writes the value in the form getSdkVersionInfo reads back, giving
        // major 21, minor 3 and micro 7.
        remote.handler = (data, reply) -> ParcelUtils.writeReturnParcelable(reply, new VersionInfoParcel(21, 3, 7));
        VersionInfoParcel version = proxy.getSdkVersionInfo();
        assertEquals(List.of(21, 3, 7), List.of(version.major, version.minor, version.micro));

        VideoControl controller = new VideoControlStub() {};
        remote.handler = (data, reply) -> reply.writeStrongBinder(controller.asBinder());
        // The binder in the reply resolves to the same local VideoControl, so the proxy returns
        // the very controller instance.
        assertSame(controller, proxy.getVideoController());

        Handle object = new Handle();
        List<Object> sent = new ArrayList<>();
        remote.handler = (data, reply) -> {
            sent.add(data.readStrongBinder());
            // The first call, isInitialized, gets 2 and reads as true, while the second,
            // hasVideoAd, gets 0 and reads as false.
            reply.writeInt(sent.size() == 1 ? 2 : 0);
        };
        assertTrue(proxy.isInitialized(object));
        assertFalse(proxy.hasVideoAd(object));
        assertEquals(List.of(object, object), sent);
        // Codes accumulate over the whole test: 2 for the SDK version, 5 for the video controller,
        // 17 for isInitialized and 15 for hasVideoAd.
        assertEquals(List.of(2, 5, 17, 15), remote.codes);
    }
}
