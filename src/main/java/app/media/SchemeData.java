/*
 * Parcelable record of a UUID, a MIME type, a data byte array and an encrypted flag. Equality and
 * the cached hash use the UUID, the MIME type and the data contents, but not the encrypted flag.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;
import app.util.MathUtils;

public final class SchemeData implements Parcelable {

    public static final Parcelable.Creator<SchemeData> CREATOR = new IndexedCreator(21);

    /**
     * 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
     */
    public int hashCodeCache;

    public final UUID uuid;

    public final String mimeType;

    public final byte[] data;

    public final boolean encrypted;

    // Parcelable implementation.

    public SchemeData(Parcel in) {
        // Java evaluates arguments left to right, so the most significant bits, written first, are
        // read first.
        uuid = new UUID(in.readLong(), in.readLong());
        mimeType = in.readString();
        data = in.createByteArray();
        encrypted = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        SchemeData other = (SchemeData) obj;
        return mimeType.equals(other.mimeType)
                && MediaUtil.areEqual(uuid, other.uuid)
                && Arrays.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        int result = hashCodeCache;
        if (result == 0) {
            int partial = MathUtils.mixHash(uuid.hashCode() * 31, 31, mimeType);
            return hashCodeCache = Arrays.hashCode(data) + partial;
        }
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uuid.getMostSignificantBits());
        dest.writeLong(uuid.getLeastSignificantBits());
        dest.writeString(mimeType);
        dest.writeByteArray(data);
        dest.writeByte(encrypted ? (byte) 1 : (byte) 0);
    }

    public SchemeData(UUID uuid, String mimeType, byte[] data) {
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
        this.mimeType = mimeType;
        Objects.requireNonNull(data);
        this.data = data;
        // This constructor always sets encrypted to false; uuid and data are checked for null,
        // mimeType is not.
        encrypted = false;
    }
}
