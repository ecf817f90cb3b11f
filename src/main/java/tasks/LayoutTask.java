package tasks;

import com.calvidor.bike.photo.editor.CutModule.seekbar.SeekBarCompat;

/**
 * Work that a view runs once it has been laid out. Kind 1: a SeekBarCompat whose enabled state
 * changed gets its thumb alpha back and is redrawn with its tints for the new state.
 */
public final class LayoutTask implements Runnable {
    public final SeekBarCompat seekBar;
    public final int kind;

    public LayoutTask(SeekBarCompat seekBar, int kind) {
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        seekBar.getThumb().setAlpha(seekBar.thumbAlpha);
        seekBar.invalidate();
    }
}
