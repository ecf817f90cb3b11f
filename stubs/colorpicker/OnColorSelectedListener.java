package colorpicker;

/** Stand-in for the colour-picker library's listener: a colour was picked on the wheel. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
