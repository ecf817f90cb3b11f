package app.dispatch;

import androidx.work.Data;
import kotlin.jvm.internal.Intrinsics;

public final class WorkProgressPair {
    public final Data progress;
    public final String workName;

    /**
     * progress must be non-null, while workName is not checked.
     */
    public WorkProgressPair(String workName, Data progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workName = workName;
        this.progress = progress;
    }
}
