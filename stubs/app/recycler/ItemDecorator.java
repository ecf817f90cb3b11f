package app.recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declaration standing for RecyclerView.ItemDecoration under the member name the code uses: onDrawOver calls drawOver. Only the members the code uses.
 */
public abstract class ItemDecorator extends RecyclerView.ItemDecoration {
    public void drawOver(Canvas c, RecyclerView parent) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawOver(c, parent);
    }
}
