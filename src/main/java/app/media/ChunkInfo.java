/*
 * Plain mutable holder for a Chunk with its fifoId and start and end times.
 */
package app.media;

public final class ChunkInfo {

    public int fifoId;

    public long startTimeUs;

    public long endTimeUs;

    public Chunk entry;
}
