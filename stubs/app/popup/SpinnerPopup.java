package app.popup;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Declaration for AppCompat's internal spinner drop-down popup: its spinner and its adapter.
 */
public class SpinnerPopup extends ListPopupWindow {
    public Spinner spinner;
    public ListAdapter adapter;

    public SpinnerPopup(Context context) {
        super(context);
    }
}
