/*
 * Every mode value, known or not, ends in the same dismiss() on the dialog given at construction.
 * The mode changes nothing about a click's effect, and the dialog must be non-null by the time of
 * a click.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Generic click listener that dismisses a dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
  public final int mode;
  public final Dialog targetDialog;

  public DismissClickListener(Dialog aDialog, int aMode) {
    this.mode = aMode;
    this.targetDialog = aDialog;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        targetDialog.dismiss();
        break;
      case 1:
        targetDialog.dismiss();
        break;
      case 2:
        targetDialog.dismiss();
        break;
      default:
        targetDialog.dismiss();
        break;
    }
  }
}
