package w2;

/**
 * Declaration standing for an internal class of Play services measurement (not served here): a task logging one event. Only the members the code uses.
 */
public class h_2 {
    public h_2(q_2 sdk, String origin, String name, android.os.Bundle params, int kind) {
    }
}
