/*
 * Handles toolbar clicks in CropActivity, chosen by the action number given at construction: blur
 * toggle, pan, zoom reset, close, undo, redo, save, and switching draw modes. Undo and redo move
 * the last entry between four parallel history lists (pixelHistory, pathHistory, strokeModes,
 * strokeWidths) and their redo lists (redoPixels, redoPaths, removedModes, removedWidths), then
 * call redrawHistory(false). Zoom reset, undo, redo and save act only when startIndex is 0. Saving
 * calls prepareResult and then leaves with RESULT_OK.
 */
package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.calvidor.bike.photo.editor.CutModule.CropActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;

public final class CropToolClickListener implements View.OnClickListener {


    public final int action ;
    public final CropActivity activity ;

    public CropToolClickListener(CropActivity cropActivity, int mode) {
        this.action = mode ;
        this.activity = cropActivity ;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CropActivity activity = this.activity;
                // Toggles blur. The smooth button shows 0.55 alpha when off and 1.0 when on.
                if (activity.blurEnabled) {
                    activity.blurEnabled = false;
                    activity.smoothButton.setAlpha(0.55f);
                    return;
                }
                activity.blurEnabled = true;
                activity.smoothButton.setAlpha(1.0f);
                return;
            // Action 1 turns on panning in touchImageView and puts brushView in mode 0.
            case 1:
                CropActivity activity2 = this.activity;
                activity2.touchImageView.setPan(true);
                activity2.panning = true;
                activity2.brushView.setMode(0);
                activity2.brushView.invalidate();
                return;
            // Action 2 resets the zoom to scale 1 only when startIndex is 0. Otherwise the click
            // does nothing.
            case 2:
                CropActivity activity3 = this.activity;
                if (activity3.startIndex == 0) {
                    activity3.touchImageView.scale = 1.0f;
                    activity3.touchImageView.refresh();
                    return;
                }
                return;
            case 3:
                this.activity.finish();
                return;
            // Undo moves the last entry of each history list to the end of its redo list, so the
            // four lists keep equal lengths. With size 3, index 2 moves. With size 1 the undo
            // button is disabled first, because the history is about to be empty.
            case 4:
                CropActivity activity4 = this.activity;
                if (activity4.startIndex == 0) {
                    // fillPending is cleared before the size check, so even an undo with empty
                    // history cancels a pending fill. Redo does the same.
                    activity4.fillPending = false;
                    int size = activity4.pathHistory.size();
                    if (size != 0) {
                        if (size == 1) {
                            activity4.undoStepButton.setEnabled(false);
                        }
                        size--;
                        activity4.redoPixels.add(activity4.pixelHistory.remove(size));
                        activity4.redoPaths.add(activity4.pathHistory.remove(size));
                        activity4.removedModes.add(activity4.strokeModes.remove(size));
                        activity4.removedWidths.add(activity4.strokeWidths.remove(size));
                        if (!activity4.redoButton.isEnabled()) {
                            activity4.redoButton.setEnabled(true);
                        }
                        activity4.redrawHistory(false);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                CropActivity activity5 = this.activity;
                if (activity5.startIndex == 0) {
                    activity5.fillPending = false;
                    int size2 = activity5.redoPaths.size();
                    if (size2 != 0) {
                        // Redo moves entries back through the same pairs. Taking the last entry
                        // disables redoButton, and undo enables it again.
                        int i = size2 - 1;
                        activity5.pixelHistory.add(activity5.redoPixels.remove(i));
                        if (size2 == 1) {
                            activity5.redoButton.setEnabled(false);
                        }
                        activity5.pathHistory.add(activity5.redoPaths.remove(i));
                        activity5.strokeModes.add(activity5.removedModes.remove(i));
                        activity5.strokeWidths.add(activity5.removedWidths.remove(i));
                        if (!activity5.undoStepButton.isEnabled()) {
                            activity5.undoStepButton.setEnabled(true);
                        }
                        activity5.redrawHistory(false);
                        return;
                    }
                    return;
                }
                return;
            // Save. In drawMode 2 the history is redrawn with true before prepareResult. Then
            // workBitmap is copied, scaledBitmap is drawn under a green tint of alpha 150 out of
            // 255, and the copy is painted back on top, so the canvas shows the tint overlay again
            // after the result is prepared.
            case 6:
                CropActivity activity6 = this.activity;
                if (activity6.startIndex == 0) {
                    if (activity6.drawMode == 2) {
                        activity6.redrawHistory(true);
                        activity6.prepareResult();
                        Bitmap copy = activity6.workBitmap.copy(activity6.workBitmap.getConfig(), false);
                        activity6.workCanvas.drawBitmap(activity6.scaledBitmap, 0.0f, 0.0f, null);
                        activity6.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
                        activity6.workCanvas.drawBitmap(copy, 0.0f, 0.0f, null);
                    } else {
                        activity6.prepareResult();
                    }
                    // The result goes out through static fields.
                    Util.FaceBitmap = CropActivity.resultBitmap;
                    activity6.setResult(Activity.RESULT_OK, new Intent());
                    activity6.finish();
                    return;
                }
                return;
            // Action 7 shows the toolbar, hides the panel, and sets drawMode 7 with brushView mode
            // 3. When leaving mode 2, drawMode is set to 7 before redrawHistory, so the redraw
            // runs in the new mode.
            case 7:
                CropActivity activity7 = this.activity;
                activity7.toolbarLayout.setVisibility(View.VISIBLE);
                activity7.panelLayout.setVisibility(View.INVISIBLE);
                if (activity7.drawMode == 2) {
                    activity7.drawMode = 7;
                    activity7.redrawHistory(false);
                }
                activity7.drawMode = 7;
                activity7.brushView.setMode(3);
                activity7.touchImageView.setPan(false);
                activity7.panning = false;
                activity7.brushView.invalidate();
                return;
            case 8:
                this.activity.resetMode();
                return;
            // Action 9 enters drawMode 2 with brushView mode 1. The green overlay is drawn only
            // when coming from another mode, so repeated clicks don't stack tint layers.
            case 9:
                CropActivity activity8 = this.activity;
                if (activity8.drawMode != 2) {
                    Bitmap copy2 = activity8.workBitmap.copy(activity8.workBitmap.getConfig(), false);
                    activity8.workCanvas.drawBitmap(activity8.scaledBitmap, 0.0f, 0.0f, null);
                    activity8.workCanvas.drawColor(Color.argb(150, 0, 255, 20));
                    activity8.workCanvas.drawBitmap(copy2, 0.0f, 0.0f, null);
                }
                activity8.toolbarLayout.setVisibility(View.VISIBLE);
                activity8.panelLayout.setVisibility(View.INVISIBLE);
                activity8.touchImageView.setPan(false);
                activity8.panning = false;
                activity8.drawMode = 2;
                activity8.brushView.setMode(1);
                activity8.brushView.invalidate();
                return;
            // Any other action enters drawMode 4 with brushView mode 2. A pending fill is
            // cancelled only when switching in from another mode, so a second click while already
            // in mode 4 keeps it. Leaving mode 2 redraws the history, as action 7 does.
            default:

                CropActivity activity9 = this.activity;
                if (activity9.drawMode != 4) {
                    activity9.fillPending = false;
                }
                activity9.toolbarLayout.setVisibility(View.VISIBLE);
                activity9.panelLayout.setVisibility(View.INVISIBLE);

                if (activity9.drawMode == 2) {
                    activity9.drawMode = 4;
                    activity9.redrawHistory(false);
                }
                activity9.brushView.setMode(2);
                activity9.drawMode = 4;
                activity9.touchImageView.setPan(false);
                activity9.panning = false;
                activity9.brushView.invalidate();
                return;
        }
    }
}
