package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.List;

/** Stand-in for ML Kit selfie segmentation internals (not served here); see segmentation.SegmenterImpl. The listener of result packets. */
public interface zzhz {
    void zza(List list);
}
