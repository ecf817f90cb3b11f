package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services safe-parcel creators of the SDK's copied parcelables, one class
 * for several kinds (also ConfigParcelCreator in some files). The stand-in SDK receives no
 * parcels from a service, so it has no reader for them.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("No reader for parcel kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
