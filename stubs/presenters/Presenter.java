package presenters;

/**
 * Declaration standing for androidx.transition's Transition, whose end() is protected there. Only the members the code uses.
 */
public class Presenter {
    public void finish() {
    }
}
