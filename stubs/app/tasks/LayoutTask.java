package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declaration standing for the Runnable that Material's CarouselLayoutManager posts to refresh its keylines after a size change (kind 2); here it asks for a new layout. Only the members the code uses.
 */
public class LayoutTask implements Runnable {
    public final RecyclerView.LayoutManager manager;
    public final int kind;

    public LayoutTask(RecyclerView.LayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.requestLayout();
    }
}
