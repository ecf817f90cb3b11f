package colorpicker;

/** Stand-in for the colour-picker library's listener: the colour under the finger changed. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
