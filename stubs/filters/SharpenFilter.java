package filters;

/** Stand-in for the GPU library's sharpen filter (see ImageFilter); sharpness 0 leaves the image as it is. */
public class SharpenFilter extends ImageFilter {
    public float sharpness;
    /** Index of the sharpness uniform in the GPU filter; here setFloat with it sets sharpness. */
    public int sharpnessLocation;

    public void setFloat(int location, float value) {
        if (location == sharpnessLocation) {
            sharpness = value;
        }
    }

    @Override
    protected float[] kernel() {
        float s = sharpness;
        return new float[]{0, -s, 0, -s, 1 + 4 * s, -s, 0, -s, 0};
    }
}
