/*
 * Maps each mode to one transform on a static sticker. Modes 0 to 2 act on
 * BikeEditorActivity.selectedSticker and modes 3 and above on SuitEditorActivity.currentSticker,
 * doing rotate90, flipVertical and flipHorizontal in that order. No editor instance is needed, but
 * the chosen static sticker must be non-null when clicked.
 */
package app.editor.handlers;

import android.view.View;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

/**
 * Click listener that forwards toolbar actions to the selected sticker of
 * either editor.
 */
public final class ToolbarClickListener implements View.OnClickListener {
  public final int mode;

  public ToolbarClickListener(int aMode) {
    this.mode = aMode;
  }

  @Override
  public final void onClick(View v) {
    switch (this.mode) {
      case 0:
        BikeEditorActivity.selectedSticker.rotate90();
        break;
      case 1:
        BikeEditorActivity.selectedSticker.flipVertical();
        break;
      case 2:
        BikeEditorActivity.selectedSticker.flipHorizontal();
        break;
      case 3:
        SuitEditorActivity.currentSticker.rotate90();
        break;
      case 4:
        SuitEditorActivity.currentSticker.flipVertical();
        break;
      default:
        SuitEditorActivity.currentSticker.flipHorizontal();
        break;
    }
  }
}
