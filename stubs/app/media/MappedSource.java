package app.media;

import java.nio.ByteBuffer;

/** Stand-in: mp4 parser ByteBuffer data source. */
public final class MappedSource {
    public ByteBuffer buffer;

    public long position() {
        return buffer.position();
    }
}
