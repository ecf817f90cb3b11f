package app.media;

/** Stand-in: media library (ads SDK) Id3Frame. */
public abstract class TagFrame implements MetadataEntry {
    public final String id;

    public TagFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract void writeTo(MetadataBuilder builder);
}
