/*
 * Both methods throw, unlike a working Parcelable.Creator.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: ads SDK merged Parcelable.Creator, 0 = MetadataEntries (declaration only). */
public final class EntryCreator implements Parcelable.Creator {
    public EntryCreator(int id) {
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
