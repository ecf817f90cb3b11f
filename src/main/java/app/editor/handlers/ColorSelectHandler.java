package app.editor.handlers;

import colorpicker.OnColorSelectedListener;

/** The colour wheel's select listener of the editors; the colour is taken by the OK button. */
public final class ColorSelectHandler implements OnColorSelectedListener {
    @Override
    public void onColorSelected(int color) {
    }
}
