package core;

/**
 * Declaration standing for emoji2's flatbuffer Table (its offset lookup and fields are protected there): fieldOffset gives the offset of a field, 0 when absent. Only the members the code uses.
 */
public class Table {
    public int position;
    public java.nio.ByteBuffer buffer;

    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
