package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of a binder interface. Every parcel starts with the interface token, and a failed
 * transaction is thrown on as a RuntimeException.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public BaseProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Sends data under code and returns the reply, past its exception header. data is recycled.
    public final Parcel transactWithReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, this.flags);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void sendTransaction(int code, Parcel data) {
        transactWithReply(code, data).recycle();
    }
}
