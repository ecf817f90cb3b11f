package widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Declaration standing for a library view that holds a content child (a Material/AppCompat widget, unknown). Only the members the code uses.
 */
public class ClickableView extends FrameLayout {
    public View content;

    public ClickableView(Context context) {
        super(context);
    }
}
