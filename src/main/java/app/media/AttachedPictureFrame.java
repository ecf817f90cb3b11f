/*
 * Holds one picture tag frame, tagged "APIC", with a MIME type, a description, a picture type and
 * the raw image bytes. It is rebuilt from a Parcel in the same field order that writeToParcel
 * writes, so the two must change together. Equality and hashing cover all four fields, and the
 * byte array is compared by content.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AttachedPictureFrame extends TagFrame {
    public static final Parcelable.Creator<AttachedPictureFrame> CREATOR;
    public final String description;
    public final String mimeType;
    public final int pictureType;
    public final byte[] pictureData;

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null) {
            Class otherClass = other.getClass();
            if(AttachedPictureFrame.class == otherClass) {
                AttachedPictureFrame that = (AttachedPictureFrame)other;
                // Matches only the exact same class, and compares the picture bytes element by
                // element, so two frames holding separate arrays with the same bytes are equal.
                if(this.pictureType == that.pictureType && MediaUtil.areEqual(this.mimeType, that.mimeType) && MediaUtil.areEqual(this.description, that.description) && Arrays.equals(this.pictureData, that.pictureData)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds pictureType, mimeType, description and the picture bytes in that order with
        // multiplier 31 (0x1F); a null string adds 0, so the hash covers the same fields as
        // equals.
        int result = (this.pictureType + 0x20F) * 0x1F;
        String mime = this.mimeType;
        int descriptionHash = 0;
        int partial = (result + (mime != null ? mime.hashCode() : 0)) * 0x1F;
        String desc = this.description;
        if(desc != null) {
            descriptionHash = desc.hashCode();
        }

        return (partial + descriptionHash) * 0x1F + Arrays.hashCode(this.pictureData);
    }

    @Override
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    /**
     * Reads mimeType, description, pictureType and then the byte array, which is exactly the order
     * writeToParcel writes them; reordering either side would load values into the wrong fields.
     */
    public AttachedPictureFrame(Parcel in) {
        super("APIC");
        String mimeType = in.readString();
        this.mimeType = mimeType;
        this.description = in.readString();
        this.pictureType = in.readInt();
        this.pictureData = in.createByteArray();
    }

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void writeTo(MetadataBuilder builder) {
        byte[] pictureData = this.pictureData;

        // Only the picture type and bytes reach the builder; the MIME type and description are not
        // passed on.
        builder.setArtwork(pictureType, pictureData);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeInt(this.pictureType);
        dest.writeByteArray(this.pictureData);
    }

    static {
        CREATOR = new ParcelCreator(4);
    }
}
