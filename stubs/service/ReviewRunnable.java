package service;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewManagerFactory;

import review.ReviewFlowCallback;

/**
 * Stand-in for Play Core's review request sent to the Play Store service: it hands the request to
 * the served review library and reports the outcome to the flow callback.
 */
public class ReviewRunnable implements Runnable {
    public final ServiceClient client;
    public final TaskCompletionSource source;
    public final TaskCompletionSource requestSource;
    public final ReviewFlowCallback callback;

    public ReviewRunnable(ServiceClient client, TaskCompletionSource source, TaskCompletionSource requestSource, ReviewFlowCallback callback) {
        this.client = client;
        this.source = source;
        this.requestSource = requestSource;
        this.callback = callback;
    }

    @Override
    public void run() {
        ReviewManagerFactory.create(client.context).requestReviewFlow().addOnCompleteListener(callback);
    }
}
