/*
 * Both methods throw, unlike a working Parcelable.Creator.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: ads SDK merged Parcelable.Creator, 21 = SchemeData (declaration only). */
public final class IndexedCreator implements Parcelable.Creator {
    public IndexedCreator(int id) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
