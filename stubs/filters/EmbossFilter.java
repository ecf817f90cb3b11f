package filters;

/** Stand-in for the GPU library's emboss filter (see ImageFilter). */
public class EmbossFilter extends ImageFilter {
    @Override
    protected float[] kernel() {
        return new float[]{-2,-1,0,-1,1,1,0,1,2};
    }
}
