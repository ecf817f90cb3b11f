/*
 * Routes seek bar progress to a CropActivity, chosen by action: mode 0 sets the brush size, and
 * any other mode shifts the brush view's offset. The tracking start and stop callbacks read action
 * but change nothing.
 */
package app.crop;

import android.widget.SeekBar;

import com.calvidor.bike.photo.editor.CutModule.CropActivity;

public final class BrushSeekListener implements SeekBar.OnSeekBarChangeListener {


    public final int action ;
    public final CropActivity activity ;

    public BrushSeekListener(CropActivity cropActivity, int mode) {
        this.action = mode ;
        this.activity = cropActivity ;
    }

    private final void onSeekBarStart(SeekBar seekBar) {}

    private final void onSeekBarStop(SeekBar seekBar) {}

    private final void onSeekBarTick(SeekBar seekBar) {}

    private final void onSeekBarReset(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean  flg) {
        // Mode 0: progress plus 20 becomes brushRadius, and brushView.radius is half of that.
        // Progress 30 gives brushRadius 50 and a drawn radius of 25.
        switch (action) {
            case 0:
                float f = i + 20.0f;
                CropActivity activity = this.activity;
                activity.brushRadius = f;
                activity.brushView.radius = f / 2.0f;
                activity.brushView.invalidate();
                return;

            // Other modes move offset by the change since lastProgress, not by the raw progress,
            // so going from 40 to 55 adds 15. The first change is measured from whatever
            // lastProgress already holds.
            default:
                CropActivity activity2 = this.activity;
                activity2.defaultWidth = i;
                float f2 = (float) i;
                float f3 = f2 - activity2.brushView.lastProgress;
                activity2.brushView.offset += f3;
                activity2.brushView.lastProgress = f2;
                activity2.brushView.invalidate();
                return;
        }
    }


    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.action;
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.action;
    }
}
