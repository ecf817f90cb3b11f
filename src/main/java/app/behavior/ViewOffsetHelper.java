/*
 * Holds a view with a top and left offset and, as a window-insets listener, grows the view's
 * height and top padding by the top system-bar inset.
 */
package app.behavior;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ViewOffsetHelper implements OnApplyWindowInsetsListener
{
    public final View view;
    public int topOffset;
    public int leftOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // Only the top system-bar inset is used; side and bottom insets are ignored.
        int h = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;

        View v = this.view;

        int dataTopOffest = this.topOffset;

        // A negative topOffset leaves the height alone, and only the padding changes.
        if (dataTopOffest >= 0) {
            // A topOffset of 56 and an inset of 24 make the view 80 tall.
            v.getLayoutParams().height = dataTopOffest + h;
            v.setLayoutParams(v.getLayoutParams());
        }

        v.setPadding(v.getPaddingLeft(), leftOffset + h, v.getPaddingRight(), v.getPaddingBottom());

        // The same insets are handed back, so they go on to other views.
        return insets;
    }

    public ViewOffsetHelper(View view, int topOffset, int leftOffset) {
        this.topOffset = topOffset;
        this.view = view;
        this.leftOffset = leftOffset;
    }
}
