package app.editor.handlers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.callbacks.ActivityCallback;
import app.concurrent.TaskExecutor;
import app.dispatch.ResultHandler;
import app.errors.LoadError;
import app.imaging.InputImages;
import app.results.ResultCallback;
import app.segmentation.SegmenterOptions;
import app.segmentation.SegmenterOptionsBuilder;
import app.support.LoadingDialogs;
import app.support.SegmenterFactory;
import app.tasks.MainThreadExecutors;
import app.tasks.PendingTask;

import com.calvidor.bike.photo.editor.ActivityUI.ProcessingCutActivity;

import java.io.PrintStream;
import java.util.Objects;

public final class BitmapResultCallback implements ResultCallback {
    public final ProcessingCutActivity activity;

    public BitmapResultCallback(ProcessingCutActivity processingCutActivity) {
        this.activity = processingCutActivity;
    }

    // Runs segmentation on the received bitmap; on failure closes the activity
    @Override
    public final void onResult(Object obj) {
        // The result must be a Bitmap, or the cast throws before the try.
        Bitmap bitmap = (Bitmap) obj;
        Activity activity = this.activity;
        try {
            SegmenterOptionsBuilder builder = new SegmenterOptionsBuilder();
            builder.detectorMode = 2;
            PendingTask task = SegmenterFactory.create(new SegmenterOptions(builder)).process(InputImages.fromBitmap(bitmap));
            ResultHandler listener = new ResultHandler(10, activity, bitmap, false);
            // Success and failure are both delivered through the main-thread executor, so their
            // handlers can update views.
            TaskExecutor executor = MainThreadExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, new ActivityCallback(activity, 12));
        } catch (Exception ignored) {
            LoadingDialogs.hide();
            Toast.makeText(activity, "Gone this Layout-4", Toast.LENGTH_SHORT).show();
            Toast.makeText(activity, "Select another Image", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        Objects.toString(bitmap);
        PrintStream printStream = System.out;
    }

    // Errors are ignored
    @Override
    public final void onError(LoadError error) {
    }
}
