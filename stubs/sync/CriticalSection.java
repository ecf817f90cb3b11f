package sync;

/** Declaration standing for datatransport's SynchronizationGuard.CriticalSection. */
public interface CriticalSection {
    Object execute();
}
