package panels;

import android.animation.Animator;

/**
 * Declaration standing for a library panel with a looping animator (unknown). Only the members the code uses.
 */
public class ExpandablePanel {
    public Animator animator;

    public void resetState() {
    }
}
