/*
 * Renders each string item as a square colour cell. Each cell is the standard simple_list_item_1
 * TextView from super.getView, painted with the matching colour. Modes 3 and above all take the
 * last branch.
 */
package app.editor.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import java.util.ArrayList;

/**
 * ArrayAdapter backing the color grid.
 *
 */
public final class ColorSwatchAdapter extends ArrayAdapter<String> {
  /**
   * colors must hold Integer values in the same order as the items. Each item's text is cleared,
   * so only the color shows. Modes 0 and 1 size cells by BikeEditorActivity.thumbSize, and modes 2
   * and 3 by SuitEditorActivity.thumbSize. Modes 1 and 3 also add 2 px side padding.
   */
  public final int mode;
  /**
   * The list is raw and each element is cast to Integer. A non-Integer element throws
   * ClassCastException, and a list shorter than the items throws IndexOutOfBoundsException.
   */
  public final ArrayList colors;

  public ColorSwatchAdapter(Context context, ArrayList items,
      ArrayList colorList, int aMode) {
    // The root of simple_list_item_1 is a TextView, which is what lets getView cast
    // super.getView's result.
    super(context, android.R.layout.simple_list_item_1, items);
    this.mode = aMode;
    this.colors = colorList;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    switch (mode) {
      case 0: {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setBackgroundColor((Integer) this.colors.get(position));
        tv.setText("");
        // Fresh AbsListView.LayoutParams of MATCH_PARENT (-1) in both directions are set first.
        // The cell then always carries the list's params type before width and height are
        // overwritten; with thumbSize 120 the cell becomes 120 by 120 pixels.
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = BikeEditorActivity.thumbSize;
        params.height = BikeEditorActivity.thumbSize;
        tv.setLayoutParams(params);
        tv.requestLayout();
        return tv;
      }
      case 1: {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setBackgroundColor((Integer) this.colors.get(position));
        tv.setText("");
        // The padding only narrows the content area. The text is empty, so the coloured cell
        // itself keeps its full thumbSize.
        tv.setPadding(2, 0, 2, 0);
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = BikeEditorActivity.thumbSize;
        params.height = BikeEditorActivity.thumbSize;
        tv.setLayoutParams(params);
        tv.requestLayout();
        return tv;
      }
      case 2: {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setBackgroundColor((Integer) this.colors.get(position));
        tv.setText("");
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = SuitEditorActivity.thumbSize;
        params.height = SuitEditorActivity.thumbSize;
        tv.setLayoutParams(params);
        tv.requestLayout();
        return tv;
      }
      case 3:
      // Any mode above 3 falls here as well and renders like mode 3.
      default: {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setBackgroundColor((Integer) this.colors.get(position));
        tv.setText("");
        tv.setPadding(2, 0, 2, 0);
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = SuitEditorActivity.thumbSize;
        params.height = SuitEditorActivity.thumbSize;
        tv.setLayoutParams(params);
        tv.requestLayout();
        return tv;
      }
    }
  }
}
