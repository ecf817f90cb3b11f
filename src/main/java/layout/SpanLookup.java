package layout;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span sizes of the suit catalogue grid: {@code columns} columns, one cell per item. */
public class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int columns;

    public SpanLookup(int columns) {
        this.columns = columns;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
