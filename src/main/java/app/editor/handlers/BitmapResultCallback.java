/*
 * Takes a bitmap delivered by a Glide load into a ProcessingCutActivity and passes it to
 * segmentation. onResult builds segmenter options with detector mode 2 and runs the segmenter on
 * an input image made from the bitmap. It attaches a ResultHandler for success and an
 * ActivityCallback for failure, and both run on the main thread. If setting up the segmentation
 * throws, the shared progress dialog is hidden, two toasts appear and the activity finishes.
 */
package app.editor.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import callbacks.ActivityCallback;
import app.dispatch.ResultHandler;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.imaging.InputImages;
import app.segmentation.SegmenterOptions;
import app.segmentation.SegmenterOptionsBuilder;
import common.DialogHolder;
import app.support.SegmenterFactory;

import com.calvidor.bike.photo.editor.ActivityUI.ProcessingCutActivity;

import java.util.concurrent.Executor;

public final class BitmapResultCallback implements RequestListener<Bitmap> {
    public final ProcessingCutActivity activity;

    public BitmapResultCallback(ProcessingCutActivity processingCutActivity) {
        this.activity = processingCutActivity;
    }

    // Glide hands the loaded bitmap to onResult; a failed load goes to onError.
    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        onResult(resource);
        // Returning false lets Glide continue its default handling, so the target still receives
        // the bitmap.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
        onError(error);
        // False here leaves Glide's own failure handling in place, such as the target's error
        // callback.
        return false;
    }

    // Runs segmentation on the received bitmap; on failure closes the activity
    public final void onResult(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Activity activity = this.activity;
        try {
            SegmenterOptionsBuilder builder = new SegmenterOptionsBuilder();
            builder.detectorMode = 2;
            Task task = SegmenterFactory.create(new SegmenterOptions(builder)).process(InputImages.fromBitmap(bitmap));
            ResultHandler listener = new ResultHandler(10, activity, bitmap, false);
            // Both listeners run on the main thread, so the handlers may touch views directly.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, new ActivityCallback(activity, 12));
        } catch (Exception ignored) {
            // Only exceptions thrown while building the segmenter or submitting the image land
            // here. A task that fails later reports through the failure listener instead.
            DialogHolder.hide();
            Toast.makeText(activity, "Gone this Layout-4", Toast.LENGTH_SHORT).show();
            Toast.makeText(activity, "Select another Image", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    // Errors are ignored
    public final void onError(GlideException error) {
    }
}
