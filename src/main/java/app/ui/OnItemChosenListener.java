/*
 * Single-method listener told the index of an item that was chosen.
 */
package app.ui;

public interface OnItemChosenListener
{
    void onItemChosen(int itemIndex);
}
