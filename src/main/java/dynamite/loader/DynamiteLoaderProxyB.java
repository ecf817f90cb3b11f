/*
 * Binder proxy whose two calls write a wrapper, a name string, an int and a second wrapper. Each
 * sends them with a fixed transaction code through BinderProxyBase and reads an IObjectWrapper
 * from the reply.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.media.BinderProxyBase;

import binder.ParcelHelper;

import util.CommonUtils;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxyB extends BinderProxyBase {

    public final IObjectWrapper loadModuleByVersion(IObjectWrapper wrappedObject, String name, int value, IObjectWrapper secondObject) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinderObject(data, wrappedObject);
        data.writeString(name);
        data.writeInt(value);
        ParcelHelper.writeBinderObject(data, secondObject);
        return CommonUtils.readObjectHandle(transactAndGetReply(data, 2));
    }

    /**
     * Sends the same payload as loadModuleByVersion; the remote side tells them apart only by code
     * 3 versus 2.
     */
    public final IObjectWrapper createModuleContext(IObjectWrapper wrappedObject, String name, int value, IObjectWrapper secondObject) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinderObject(data, wrappedObject);
        data.writeString(name);
        data.writeInt(value);
        ParcelHelper.writeBinderObject(data, secondObject);
        return CommonUtils.readObjectHandle(transactAndGetReply(data, 3));
    }

    public DynamiteLoaderProxyB(IBinder binder, String descriptor, int value) {
        super(binder, descriptor, value);
    }
}
