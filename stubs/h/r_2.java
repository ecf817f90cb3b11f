package h;

/**
 * Declaration standing for AppCompat's fade-out listener of the action-mode view (an anonymous class there). Only the members the code uses.
 */
public class r_2 extends androidx.core.view.ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public r_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
