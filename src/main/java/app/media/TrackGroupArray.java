/*
 * An ordered collection of track groups with value equality. The constructor copies the given
 * groups and checks every pair for equal groups, logging an error for each duplicate but still
 * keeping it. The hash is computed lazily and cached in a field.
 */
package app.media;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY;

    public int hash;

    public final int length;

    public final ArrayItemList trackGroups;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class group = other.getClass();
            if (TrackGroupArray.class == group) {
                TrackGroupArray that = (TrackGroupArray) other;
                return this.length == that.length && this.trackGroups.equals(that.trackGroups);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hash;
        // 0 means no hash is cached yet; a list whose hash is 0 is recomputed on every call, which
        // still gives the same answer.
        if (result == 0) {
            result = this.trackGroups.hashCode();
            this.hash = result;
        }

        return result;
    }

    public TrackGroupArray(TrackGroup... trackGroups) {
        super();
        ArrayItemList list = ArrayItemList.copyOf(trackGroups);
        this.trackGroups = list;
        this.length = trackGroups.length;
        int index = 0;
        // Compares each group with every later one, so n groups take n(n-1)/2 checks; for example,
        // 4 groups take 6.
        while (index < this.trackGroups.size()) {
            int next = index + 1;
            int other;
            for (other = next; true; ++other) {
                if (other >= this.trackGroups.size()) {
                    break;
                } else {
                    if (((TrackGroup) this.trackGroups.get(index)).equals(this.trackGroups.get(other))) {
                        IllegalArgumentException error = new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray.");
                        Logs.error("", error);
                    }
                }
            }

            index = next;
        }
    }

    public final TrackGroup getTrackGroup(int index) {
        return (TrackGroup) this.trackGroups.get(index);
    }

    static {
        // A shared instance with no groups and a length of 0.
        EMPTY = new TrackGroupArray();
    }
}
