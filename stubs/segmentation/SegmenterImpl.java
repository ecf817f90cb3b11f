package segmentation;

import com.google.android.gms.tasks.Task;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ConcurrentHashMap;

import app.imaging.InputImages;
import app.segmentation.SegmenterOptions;
import mask.SegmentationMask;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * The segmenter: process() answers at once with a mask the size of the image.
 */
public class SegmenterImpl {
    public final ConcurrentHashMap<Long, PendingRequest> pendingRequests = new ConcurrentHashMap<>();
    public final SegmenterOptions options;

    public SegmenterImpl(SegmenterOptions options) {
        this.options = options;
    }

    public Task<SegmentationMask> process(InputImages image) {
        PendingRequest request = new PendingRequest();
        int width = image.bitmap.getWidth();
        int height = image.bitmap.getHeight();
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < width * height; i++) {
            buffer.putFloat(1.0f);
        }
        buffer.rewind();
        request.resultSource.setResult(new SegmentationMask(buffer, width, height));
        return request.resultSource.getTask();
    }
}
