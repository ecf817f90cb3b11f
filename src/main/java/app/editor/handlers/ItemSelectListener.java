/*
 * Handles item clicks for a font list, a colour list and dialog lists, with the mode choosing
 * which. In modes 0 and 1 the owner is the bike editor and the target is the preview TextView,
 * which is updated together with the editor's text input. In the other modes the owner is
 * DialogParams and the target is the DialogController, and the click is forwarded to the params'
 * listener.
 */
package app.editor.handlers;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;

import app.dialogs.DialogController;
import app.dialog.DialogParams;
import app.fonts.FontList;

/**
 * Listener that responds to adapter item clicks.
 *
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
  public final int mode;
  public final Object owner;
  public final Object target;

  public ItemSelectListener(Object aOwner, int aMode, Object aTarget) {
    this.mode = aMode;
    this.owner = aOwner;
    this.target = aTarget;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (this.mode) {
      case 0:
        BikeEditorActivity ref = (BikeEditorActivity) this.owner;
        int lastIndex = position;
        // position must index FontList.fontFiles. Each click loads a new Typeface from assets, and
        // createFromAsset throws if the asset is missing.
        ref.currentTypeface = Typeface.createFromAsset(ref.getAssets(), FontList.fontFiles[lastIndex]);
        ref.textInput.setTypeface(ref.currentTypeface);
        ((TextView) this.target).setTypeface(ref.currentTypeface);
        break;
      case 1:
        // The item is a color int. It is stored in selectedColor and applied as the text color
        // of both views.
        int item = (Integer) parent.getItemAtPosition(position);
        BikeEditorActivity act = (BikeEditorActivity) this.owner;
        act.selectedColor = item;
        act.textInput.setTextColor(act.selectedColor);
        ((TextView) this.target).setTextColor(act.selectedColor);
        break;
      default:
        DialogParams params = (DialogParams) this.owner;
        DialogInterface.OnClickListener clickListener = params.onClickListener;
        DialogController controller = (DialogController) this.target;
        clickListener.onClick(controller.dialogInterface, position);
        // Single-choice dialogs stay open after a click; other lists close only after the listener
        // has run.
        if (!params.singleChoice) {
          controller.dialogInterface.dismiss();
        }
        break;
    }
  }

  /**
   * Shorthand for mode 0. The activity becomes the owner and the TextView the target.
   */
  public ItemSelectListener(BikeEditorActivity aActivity, FontList aAdapter,
      TextView aTarget) {
    this.mode = 0;
    this.owner = aActivity;
    this.target = aTarget;
  }
}
