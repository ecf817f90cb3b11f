package callbacks;

import app.editor.handlers.SaveShareCallback;

import com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Listener of SaveShareimage's in-app review request: once the review info arrives, the review
 * flow is shown over the screen; a failed request (no Play Store) is ignored.
 */
public final class ReviewCompleteCallback implements OnCompleteListener {
    public final SaveShareimage activity;

    public ReviewCompleteCallback(SaveShareimage activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewManagerFactory.create(activity).launchReviewFlow(activity, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(new SaveShareCallback(0));
        }
    }
}
