package nativeads;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdInsertAdapter;

/**
 * Registered on the adapter that AdInsertAdapter mode 1 wraps: any change of the wrapped list
 * refreshes the list with ads, whose rows shift with it.
 */
public final class AdapterDataForwarder extends RecyclerView.AdapterDataObserver {
    public final AdInsertAdapter adapter;
    public final int kind;

    public AdapterDataForwarder(AdInsertAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
