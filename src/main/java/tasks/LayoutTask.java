package tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.CutModule.seekbar.SeekBarCompat;

/**
 * Work that a view runs once it has been laid out, chosen by kind. Kind 1: a SeekBarCompat whose
 * enabled state changed gets its thumb alpha back and is redrawn with its tints for the new state.
 * Kind 2: the carousel's layout manager (CarouselLayoutListener) after a size change asks for a
 * new layout, so that its keylines are worked out again.
 */
public final class LayoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecyclerView.LayoutManager) target).requestLayout();
            return;
        }
        SeekBarCompat seekBar = (SeekBarCompat) target;
        seekBar.getThumb().setAlpha(seekBar.thumbAlpha);
        seekBar.invalidate();
    }
}
