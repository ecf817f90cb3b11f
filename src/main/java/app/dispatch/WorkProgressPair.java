package app.dispatch;

import base.WorkData;
import checks.Preconditions;

public final class WorkProgressPair {
    public final WorkData progress;
    public final String workName;

    /**
     * progress must be non-null, while workName is not checked.
     */
    public WorkProgressPair(String workName, WorkData progress) {
        Preconditions.checkNotNull(progress, "progress");
        this.workName = workName;
        this.progress = progress;
    }
}
