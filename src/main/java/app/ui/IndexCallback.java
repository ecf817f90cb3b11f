/*
 * Callback interface reporting a new position as a single int index.
 */
package app.ui;

public interface IndexCallback
{
    void onPositionChanged(int index);
}
