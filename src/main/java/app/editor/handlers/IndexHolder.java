package app.editor.handlers;

/**
 * Holds one int index, fixed at construction and never changed afterwards.
 */
public final class IndexHolder {
  public final int index;

  public IndexHolder(int index) {
    this.index = index;
  }
}
