package segmentation;

import com.google.android.gms.tasks.TaskCompletionSource;

import mask.SegmentationMask;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * One request waiting for its mask.
 */
public class PendingRequest {
    public final TaskCompletionSource<SegmentationMask> resultSource = new TaskCompletionSource<>();
}
