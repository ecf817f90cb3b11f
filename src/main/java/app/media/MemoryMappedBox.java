/*
 * Exposes one box's bytes lazily, as a slice of a shared buffer. attach records where the content
 * starts and how long it is, advances the source past it, then calls parse. parse maps the slice,
 * hands it to the subclass's parseBuffer and drops the reference. mapMemory and parse are
 * synchronized and guarded by the mapped flag, so mapping happens at most once until attach resets
 * it.
 */
package app.media;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class MemoryMappedBox implements ParsableBox {
    public static final BoxLogger LOG;
    public boolean parsed;
    public long size;
    public MappedSource container;
    public ByteBuffer mappedBuffer;
    public boolean mapped;
    public final String name;
    public long offset;

    public MemoryMappedBox(String type) {
        super();
        // Set to -1 (all bits on) until attach supplies the real size; both flags start true so
        // nothing maps before attach.
        this.size = 0xFFFFFFFFFFFFFFFFL;
        this.name = type;
        this.mapped = true;
        this.parsed = true;
    }

    @Override  // app.media.ParsableBox
    public final void attach(MappedSource source, ByteBuffer header, long size, ParserContext context) {
        this.offset = source.position();
        header.remaining();
        this.size = size;
        this.container = source;
        // Skip over the box content in the source
        ((Buffer) source.buffer).position((int) (source.position() + size));
        this.mapped = false;
        this.parsed = false;
        this.parse();
    }

    public final synchronized void mapMemory() {
        if (!this.mapped) {
            LOG.debug(this.name.length() != 0 ? "mem mapping " + this.name : new String("mem mapping "));
            ByteBuffer mapping = this.container.buffer;
            int position = mapping.position();
            ((Buffer) mapping).position((int) this.offset);
            // Slices from the saved offset, caps the slice at size, then restores the original
            // position so the shared buffer's reader is left where it was.
            ByteBuffer sliced = mapping.slice();
            ((Buffer) sliced).limit((int) this.size);
            ((Buffer) mapping).position(position);
            this.mappedBuffer = sliced;
            this.mapped = true;
        }
    }

    public final synchronized void parse() {
        this.mapMemory();
        LOG.debug(this.name.length() != 0 ? "parsing details of " + this.name : new String("parsing details of "));
        ByteBuffer content = this.mappedBuffer;
        if (content != null) {
            this.parsed = true;
            ((Buffer) content).rewind();
            this.parseBuffer(content);
            if (content.remaining() > 0) {
                content.slice();
            }

            this.mappedBuffer = null;
        }
    }

    public abstract void parseBuffer(ByteBuffer content);

    static {
        LOG = BoxLogger.forClass(MemoryMappedBox.class);
    }
}
