package listener;

/** Declaration of a library listener told when its owner starts or stops refreshing. */
public interface RefreshListener {
    void setRefreshing(boolean refreshing);
}
