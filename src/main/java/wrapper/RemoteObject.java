/*
 * Defines a binder interface with no methods of its own. Stub is the local side and registers
 * itself under DESCRIPTOR. asInterface turns an IBinder back into a RemoteObject: it returns the
 * same object when the binder lives in this process, and otherwise wraps the binder in Proxy,
 * whose asBinder returns it.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * An object passed across a binder as an opaque handle.
 */
public interface RemoteObject extends IInterface {
    abstract class Stub extends Binder implements RemoteObject {
        public static final String DESCRIPTOR = "wrapper.RemoteObject";

        public Stub() {
            // attachInterface makes queryLocalInterface(DESCRIPTOR) on this binder return this
            // object.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static RemoteObject asInterface(IBinder binder) {
            // A null binder gives null, not a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns null for a binder from another process, so that case
            // gets a Proxy.
            return local instanceof RemoteObject ? (RemoteObject) local : new Proxy(binder);
        }
    }

    final class Proxy implements RemoteObject {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }
}
