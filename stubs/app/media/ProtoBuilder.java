package app.media;

/** Stand-in: ads SDK protobuf message builder (declaration only). */
public final class ProtoBuilder {
    public boolean isBuilt;
    public Object instance;

    public void copyOnWrite() {
    }
}
