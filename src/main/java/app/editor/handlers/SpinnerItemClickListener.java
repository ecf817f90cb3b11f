/*
 * Handles item clicks for several lists, with the mode fixed at construction choosing the action.
 * Modes 0 and 2 apply a picked colour to the snap text background of the bike or suit editor. Mode
 * 1 opens SingleViewActivity for the clicked position. Mode 3 completes a DropdownTextView pick
 * and forwards it to that view's own listener. Mode 4 selects a spinner row, and other modes hand
 * the click to a SearchView's text field listener.
 */
package app.editor.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SingleViewActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import app.popup.SpinnerPopup;
import app.widget.DropdownTextView;

/**
 * Item click listener shared by several lists; the mode selects the action.
 *
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
  public final int mode;
  public final Object owner;

  public SpinnerItemClickListener(Object aOwner, int aMode) {
    this.mode = aMode;
    this.owner = aOwner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    switch (this.mode) {
      case 0:
        // The item is a color int. It is stored in selectedColor and applied with alpha 128,
        // about half opaque.
        int item = (Integer) parent.getItemAtPosition(pos);
        BikeEditorActivity act = (BikeEditorActivity) this.owner;
        act.selectedColor = item;
        act.snapTextView.setBackgroundColor(act.selectedColor);
        act.snapTextView.getBackground().setAlpha(128);
        break;
      case 1:
        MyCreationActivity mcActivity = (MyCreationActivity) this.owner;
        Intent intent = new Intent(mcActivity.getApplicationContext(),
            SingleViewActivity.class);
        // The clicked position itself is the "id" extra, not the row id argument.
        intent.putExtra("id", pos);
        mcActivity.startActivity(intent);
        break;
      case 2:
        int selectedColor = (Integer) parent.getItemAtPosition(pos);
        SuitEditorActivity suitActivity = (SuitEditorActivity) this.owner;
        suitActivity.selectedColor = selectedColor;
        suitActivity.snapTextView.setBackgroundColor(suitActivity.selectedColor);
        suitActivity.snapTextView.getBackground().setAlpha(128);
        break;
      case 3:
        View noView = null;
        DropdownTextView textView = (DropdownTextView) this.owner;
        Object selected;
        // A negative pos means no row position was given. The popup list's current selection is
        // used instead, or null when the popup is hidden.
        if (pos < 0) {
          ListPopupWindow shownPopup = textView.popup;
          selected = !shownPopup.isShowing() ? null
              : shownPopup.getListView().getSelectedItem();
        } else {
          selected = textView.getAdapter().getItem(pos);
        }

        // The selection is applied to the text view before the view's own listener is called.
        DropdownTextView.applySelection(textView, selected);
        AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
        ListPopupWindow popup = textView.popup;
        if (listener != null) {
          // Without a clicked row, report the popup's current selection.
          if (view == null || pos < 0) {
            // With the popup hidden, the listener gets view null, position -1 and id
            // Long.MIN_VALUE; otherwise it gets the list's selected view, position and id.
            view = popup.isShowing() ? popup.getListView().getSelectedView() : noView;
            if (!popup.isShowing()) {
              pos = -1;
            } else {
              pos = popup.getListView().getSelectedItemPosition();
            }
            if (!popup.isShowing()) {
              id = Long.MIN_VALUE;
            } else {
              id = popup.getListView().getSelectedItemId();
            }
          }

          listener.onItemClick(popup.getListView(), view, pos, id);
        }

        // Runs whether or not a listener is set, so every click in this mode closes the popup.
        popup.dismiss();
        break;
      case 4:
        SpinnerPopup spinnerPopup = (SpinnerPopup) this.owner;
        spinnerPopup.spinner.setSelection(pos);

        // The spinner's item-click listener runs only when one is set, with the id taken from the
        // popup's adapter. The popup closes either way.
        if (spinnerPopup.spinner.getOnItemClickListener() != null) {
          spinnerPopup.spinner.performItemClick(view, pos,
              spinnerPopup.adapter.getItemId(pos));
        }

        spinnerPopup.dismiss();
        break;
      default:
        // Passes the arguments unchanged to the listener of the SearchView's search_src_text
        // field, which must have a listener set.
        SearchView searchView = (SearchView) this.owner;
        ((AutoCompleteTextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemClickListener().onItemClick(parent, view, pos, id);
        break;
    }
  }
}
