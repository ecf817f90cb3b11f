package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Declaration standing for RecyclerView's SnapHelper with its attached RecyclerView (package-private there) and calculateDistanceToFinalSnap as distanceToSnap. Only the members the code uses.
 */
public abstract class SnapAligner extends SnapHelper {
    public RecyclerView recyclerView;

    public int[] distanceToSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
