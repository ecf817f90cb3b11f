package util;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the Play services helper that reads a wrapped object from a binder reply (also
 * app.common.Util.readWrapper in some files); the reply is recycled.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static IObjectWrapper readObjectHandle(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    /** Kotlin string-template leftovers (LifecycleEventCallback): a + b + c. */
    public static String surround(String a, String b, String c) {
        return a + b + c;
    }

    /** Kotlin string-template leftovers (LifecycleEventCallback): a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
