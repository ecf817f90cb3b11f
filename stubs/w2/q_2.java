package w2;

/**
 * Declaration standing for an internal class of Play services measurement (not served here): the measurement SDK. Only the members the code uses.
 */
public class q_2 {
    public void b(Object task) {
    }
}
