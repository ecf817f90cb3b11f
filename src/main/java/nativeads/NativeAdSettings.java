package nativeads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Settings of a list with native ads (AdInsertAdapter mode 1): the wrapped adapter, one ad row after
 * every interval rows, the ad unit, and the row layout with the container the ad goes into.
 */
public final class NativeAdSettings {
    public RecyclerView.Adapter adapter;
    public int interval;
    public boolean alwaysReload;
    public String adUnitId;
    public int itemLayoutId;
    public int adContainerId;
}
