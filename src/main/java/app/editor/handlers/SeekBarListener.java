/*
 * Applies seek bar progress as the text size of the current text item in one of two editors. Mode
 * 0 casts its listener to EditorActionListener and updates the bike editor; any other mode casts
 * it to SuitToolbarClickListener and updates the suit editor. The item is chosen with a 1-based
 * index and skipped while the list is empty. The touch-tracking methods do nothing.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.SeekBar;

import textitems.TextItem;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

/**
 * Seek bar listener shared by the bike and suit editors.
 * The 'mode' code selects which editor is updated.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must match the type of the listener, or the cast in onProgressChanged throws
     * ClassCastException.
     */
    public final int mode;
    public final View.OnClickListener listener;

    public SeekBarListener(int mode, View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (mode) {
            case 0: {
                EditorActionListener listener=(EditorActionListener) this.listener;
                if (listener.editor.bitmapHistory.size() != 0) {
                    BikeEditorActivity editor = listener.editor;
                    // Progress is limited to 0–255 by action 2. For example, progress 40 with
                    // fontStyleIndex 2 restyles element 1 at size 40 in the current fontStyle.
                    editor.textSize = progress;
                    editor.applyTextStyle((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1), listener.editor.fontStyle);
                    break;
                }
                break;
            }
            default: {
                SuitToolbarClickListener listener=(SuitToolbarClickListener) this.listener;
                // The same rule applies to the suit editor's items and selectedIndex.
                if (listener.activity.textItems.size() != 0) {
                    SuitEditorActivity activity = listener.activity;
                    // Stored as the size value before restyling, just as in mode 0.
                    activity.sizeProgress = progress;
                    activity.applyTextStyle((TextItem) activity.textItems.get(activity.selectedIndex - 1), listener.activity.currentStyle);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {

        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {

        }
    }

    private void onBarTick(SeekBar seekBar) {
    }

    private void onBarUpdate(SeekBar seekBar) {
    }

    private void onBarReset(SeekBar seekBar) {
    }

    private void onBarHold(SeekBar seekBar) {
    }
}
