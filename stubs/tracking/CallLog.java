package tracking;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle's method-calls logger, which the lifecycle observers share so
 * that a generated adapter calls each observer method once per event (also logging.CallsLogger
 * in some files): calls maps a method name to the bit mask of the call kinds already made.
 */
public class CallLog {
    public final HashMap calls = new HashMap();

    public CallLog(int kind) {
    }
}
