package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's callback of a review-flow request: it completes the caller's task with
 * the review info, or with the failure.
 */
public class ReviewFlowCallback implements OnCompleteListener {
    public final ReviewClient client;
    public final TaskCompletionSource source;
    public final TaskCompletionSource requestSource;

    public ReviewFlowCallback(ReviewClient client, TaskCompletionSource source, TaskCompletionSource requestSource) {
        this.client = client;
        this.source = source;
        this.requestSource = requestSource;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            source.trySetException(task.getException());
        }
    }
}
