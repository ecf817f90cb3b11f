/*
 * Applies a seek bar's progress to an ImageStickerView by mode. Modes 0 and 2 pass the value to
 * setalphabt. Mode 1 and every mode above 2 pass it to setshadow and then setprogress. Touch start
 * and stop do nothing.
 */
package app.editor.handlers;

import android.widget.SeekBar;

import app.photo.sticker.ImageStickerView;

public final class StickerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final ImageStickerView sticker;

    public StickerSeekBarListener(ImageStickerView sticker, int mode){
        this.mode = mode;
        this.sticker = sticker;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                sticker.setalphabt(progress);
                break;
            }

            case 1: {
                // At zero the shadow calls are skipped: bitmap is pointed back at backupBitmap and
                // invalidate asks the view to redraw with it. Any other value goes through
                // setshadow and setprogress.
                if(progress == 0){
                    sticker.bitmap = sticker.backupBitmap;
                    sticker.invalidate();
                } else {
                    sticker.setshadow(progress);
                    sticker.setprogress(progress);
                }
                break;
            }

            case 2: {
                sticker.setalphabt(progress);
                break;
            }

            default: {
                if(progress == 0){
                    sticker.bitmap = sticker.backupBitmap;
                    sticker.invalidate();
                } else {
                    sticker.setshadow(progress);
                    sticker.setprogress(progress);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
