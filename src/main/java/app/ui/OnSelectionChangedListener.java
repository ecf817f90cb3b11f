/*
 * Listener that receives the new selection as an int when it changes.
 */
package app.ui;

public interface OnSelectionChangedListener
{
    void onSelectionChanged(int selection);
}
