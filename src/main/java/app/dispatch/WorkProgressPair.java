package app.dispatch;

import androidx.work.Data;
import kotlin.jvm.internal.Intrinsics;

public final class WorkProgressPair {
    public final Data progress;
    public final String workSpecId;

    /**
     * progress must be non-null, while workSpecId is not checked.
     */
    public WorkProgressPair(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
