package filters;

/** Stand-in for the GPU library's blur (box) filter (see ImageFilter). */
public class BlurFilter extends ImageFilter {
    @Override
    protected float[] kernel() {
        return new float[]{1/9f,1/9f,1/9f,1/9f,1/9f,1/9f,1/9f,1/9f,1/9f};
    }
}
