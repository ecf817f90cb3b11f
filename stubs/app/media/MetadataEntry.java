package app.media;

import android.os.Parcelable;

/** Stand-in: media library (ads SDK) Metadata.Entry. */
public interface MetadataEntry extends Parcelable {
}
