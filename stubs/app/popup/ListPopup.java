package app.popup;

import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Declaration for AppCompat's internal list popup: its window and its list.
 */
public class ListPopup {
    public PopupWindow popupWindow;
    public ListView listView;

    public void dismiss() {
        popupWindow.dismiss();
    }
}
