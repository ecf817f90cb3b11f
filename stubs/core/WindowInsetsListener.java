package core;

import android.view.View;

/** Declaration standing for androidx.core's OnApplyWindowInsetsListener, over WindowInsetsWrapper. */
public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
