/*
 * Binder proxy for loader calls. Each method writes the first wrapper's binder, a name string and
 * an int (plus a second wrapper for code 8), sends them with a fixed transaction code through
 * BinderProxyBase, and reads an IObjectWrapper back from the reply. The remote side tells the
 * calls apart only by code, so the write order here must match what it reads.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.media.BinderProxyBase;

import binder.ParcelHelper;

import util.CommonUtils;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxyA extends BinderProxyBase {

    /**
     * Takes the same arguments as loadModule; only the transaction code differs, 4 instead of 2.
     */
    public final IObjectWrapper getModuleVersion(IObjectWrapper wrappedObject, String name, int value) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinderObject(data, wrappedObject);
        data.writeString(name);
        data.writeInt(value);
        return CommonUtils.readObjectHandle(transactAndGetReply(data, 4));
    }

    public final IObjectWrapper loadModule(IObjectWrapper wrappedObject, String name, int value) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinderObject(data, wrappedObject);
        data.writeString(name);
        data.writeInt(value);
        return CommonUtils.readObjectHandle(transactAndGetReply(data, 2));
    }

    public final IObjectWrapper loadModuleWithFallback(IObjectWrapper wrappedObject, String name, int value, IObjectWrapper secondObject) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinderObject(data, wrappedObject);
        data.writeString(name);
        data.writeInt(value);
        ParcelHelper.writeBinderObject(data, secondObject);
        return CommonUtils.readObjectHandle(transactAndGetReply(data, 8));
    }

    public DynamiteLoaderProxyA(IBinder binder, String descriptor, int value) {
        super(binder, descriptor, value);
    }
}
