package app.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play services binder proxy base that the SDK's copied proxies extend: writes
 * the interface token, runs the transaction and reads the remote's exception. The transaction
 * and request methods go by several names in the copied proxies; each is the same call.
 */
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel createParcel() {
        return obtainRequest();
    }

    public final Parcel obtainParcel() {
        return obtainRequest();
    }

    /** Sends data with the code and returns the reply; a failed call is an IllegalStateException. */
    public final Parcel transactAndGetReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final Parcel transact(Parcel data, int code) {
        return transactAndGetReply(data, code);
    }

    public final Parcel transactForResult(Parcel data, int code) {
        return transactAndGetReply(data, code);
    }

    public final Parcel transactAndRead(Parcel data, int code) {
        return transactAndGetReply(data, code);
    }
}
