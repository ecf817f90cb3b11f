package app.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Declaration for Material's internal drop-down text field: its popup, and the text it shows for a
 * chosen item.
 */
public class DropdownTextView extends AutoCompleteTextView {
    public ListPopupWindow popup;

    public DropdownTextView(Context context) {
        super(context);
    }

    public static void applySelection(DropdownTextView view, Object selected) {
        view.setText(view.convertSelectionToString(selected), false);
    }
}
