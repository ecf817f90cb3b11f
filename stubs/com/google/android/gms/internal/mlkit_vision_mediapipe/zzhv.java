package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.nio.ByteBuffer;

/** Stand-in for ML Kit selfie segmentation internals (not served here); see segmentation.SegmenterImpl. A result packet: its timestamp, the mask size and the mask bytes. */
public class zzhv {
    final long timestamp;
    final int width;
    final int height;
    final ByteBuffer data;

    public zzhv(long timestamp, int width, int height, ByteBuffer data) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public long zzb() {
        return timestamp;
    }
}
