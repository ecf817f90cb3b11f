package snackbar;

import android.view.View;

/**
 * Declaration standing for the click listener of a snackbar's action button (an anonymous class in Material): runs the listener. Only the members the code uses.
 */
public class ActionClickListener implements View.OnClickListener {
    public final SnackbarWidget bar;
    public final View.OnClickListener listener;

    public ActionClickListener(SnackbarWidget bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
