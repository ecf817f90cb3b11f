package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.nio.ByteBuffer;

/** Stand-in for ML Kit selfie segmentation internals (not served here); see segmentation.SegmenterImpl. Reads a packet: zzb = width, zza = height, zzd = copy its bytes into a buffer. */
public final class zzhy {
    public static int zzb(zzhv packet) {
        return packet.width;
    }

    public static int zza(zzhv packet) {
        return packet.height;
    }

    public static void zzd(zzhv packet, ByteBuffer out) {
        out.put(packet.data.duplicate());
        out.rewind();
    }
}
