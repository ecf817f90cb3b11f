/*
 * A Parcelable list of metadata entries tagged with one presentation time in microseconds.
 * appendEntries returns a new instance and leaves this one unchanged. The Parcel form is the entry
 * count, then each entry, then the time, and the Parcel constructor reads them back in that order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class MetadataEntries implements Parcelable {
    public static final Parcelable.Creator<MetadataEntries> CREATOR;
    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public final MetadataEntries appendEntries(MetadataEntry... entries) {
        // With nothing to add, the same instance is returned and no copy is made.
        if (entries.length == 0) {
            return this;
        }
        MetadataEntry[] current = this.entries;
        int length = current.length;
        int extra = entries.length;
        // Arrays.copyOf keeps the MetadataEntry[] runtime type, so the cast below holds. For
        // example, 2 existing entries plus 3 new ones give 5 slots, with the new entries at
        // indexes 2 to 4.
        Object[] merged = Arrays.copyOf(current, length + extra);
        System.arraycopy(entries, 0, merged, length, extra);
        return new MetadataEntries(this.presentationTimeUs, (MetadataEntry[]) merged);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (null != other) {
            Class entClz = other.getClass();
            if (MetadataEntries.class == entClz) {
                MetadataEntries that = (MetadataEntries) other;
                // Entries are compared pairwise with their own equals, so order matters.
                return Arrays.equals(this.entries, that.entries) && this.presentationTimeUs == that.presentationTimeUs;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = (Arrays.hashCode(this.entries) * 0x1F);
        long t = this.presentationTimeUs;
        // Folds the long time into an int by XORing its high and low 32 bits, as Long.hashCode
        // does, then adds 31 times the entries' hash.
        return ((((int)(t ^ (t >>> 0x20)))) + hash);
    }

    public MetadataEntries(long presentationTimeUs, MetadataEntry... entries) {
        super();
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public MetadataEntries(List list) {
        // Uses 0x8000000000000001L, which equals the -9223372036854775807L that toString treats as
        // having no time, so instances built from a list print without a time.
        this(0x8000000000000001L, (MetadataEntry[]) list.toArray(new MetadataEntry[0]));
    }

    public MetadataEntries(Parcel in) {
        int index;
        // The entry count is read first; each entry is loaded with MetadataEntry's class loader.
        this.entries = new MetadataEntry[in.readInt()];
        for (index = 0; true; ++index) {
            MetadataEntry[] current = this.entries;
            if (index >= current.length) {
                break;
            }

            current[index] = (MetadataEntry) in.readParcelable(MetadataEntry.class.getClassLoader());
        }

        this.presentationTimeUs = in.readLong();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("entries=");
        builder.append(Arrays.toString(this.entries));
        long timeUs = this.presentationTimeUs;
        String suffix = timeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + timeUs;
        builder.append(suffix);
        return builder.toString();
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        MetadataEntry[] current = this.entries;
        dest.writeInt(current.length);
        for (i = 0; i < current.length; ++i) {
            MetadataEntry entry = current[i];
            dest.writeParcelable(entry, 0);
        }

        dest.writeLong(this.presentationTimeUs);
    }

    static {
        CREATOR = new EntryCreator(0);
    }
}
