package com.calvidor.bike.photo.editor.OtherLIb;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.SpanLookup;

/** The suit catalogue's grid: rows of {@code SpanLookup.columns} cells. */
public class SpannedGridLayoutManager extends GridLayoutManager {
    /** First row on screen and the height of one cell, as of the last layout. */
    public int firstVisibleRow;
    public int cellHeight;

    public SpannedGridLayoutManager(SpanLookup spanLookup) {
        super((Context) null, spanLookup.columns);
        setSpanSizeLookup(spanLookup);
    }

    public int rowIndexOf(int position) {
        return position / getSpanCount();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int first = findFirstVisibleItemPosition();
        firstVisibleRow = first < 0 ? 0 : rowIndexOf(first);
        cellHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }
}
