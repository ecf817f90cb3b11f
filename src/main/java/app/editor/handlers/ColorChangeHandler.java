package app.editor.handlers;

import colorpicker.OnColorChangedListener;

/**
 * Holds one int index, fixed at construction and never changed afterwards.
 */
public final class ColorChangeHandler implements OnColorChangedListener {
  public final int index;

  public ColorChangeHandler(int index) {
    this.index = index;
  }

  /** The colour wheel's change listener of the editors; the colour is taken by the OK button. */
  @Override
  public void onColorChanged(int color) {
  }
}
