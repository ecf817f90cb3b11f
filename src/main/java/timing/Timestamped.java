/*
 * Exposes a single long timestamp from any implementing object; the unit is not fixed here.
 */
package timing;

public interface Timestamped {
    long getTimestamp();
}
