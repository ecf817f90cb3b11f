package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Declaration standing for Material's Snackbar with its package-private state (its constructor is private there): the snackbar view wrapping the content, duration, whether it has an action, the accessibility manager, its callbacks (addCallback) and its manager callback. Only the members the code uses.
 */
public class SnackbarWidget {
    public static final int[] BUTTON_STYLE_ATTRS = {
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final java.util.List<BaseTransientBottomBar.BaseCallback> callbacks = new java.util.ArrayList<>();
    public final ManagerCallback managerCallback = new ManagerCallback() {
    };

    public SnackbarWidget(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.view = new FrameLayout(context);
        this.view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
