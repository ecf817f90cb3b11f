package app.popup;

import android.widget.ListAdapter;
import android.widget.Spinner;

/**
 * Declaration for AppCompat's internal spinner drop-down popup: its spinner and its adapter.
 */
public class SpinnerPopup extends ListPopup {
    public Spinner spinner;
    public ListAdapter adapter;
}
