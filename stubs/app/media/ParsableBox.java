package app.media;

import java.nio.ByteBuffer;

/** Stand-in: mp4 parser Box interface. */
public interface ParsableBox {
    void attach(MappedSource source, ByteBuffer header, long contentSize, ParserContext context);
}
