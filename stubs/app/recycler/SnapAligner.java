package app.recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Declaration standing for RecyclerView's SnapHelper with its attached RecyclerView (package-private there). Only the members the code uses.
 */
public abstract class SnapAligner extends SnapHelper {
    public RecyclerView recyclerView;
}
