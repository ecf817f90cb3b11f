package b1;

/**
 * Declaration standing for Glide's RecyclableBufferedInputStream with its buffer d and mark limit l (private there). Only the members the code uses.
 */
public class x_2 {
    public int l;
    public byte[] d = new byte[0];
}
