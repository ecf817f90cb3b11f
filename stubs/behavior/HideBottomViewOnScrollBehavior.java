package behavior;

/**
 * Declaration standing for Material's HideBottomViewOnScrollBehavior with its running animator (private there). Only the members the code uses.
 */
public class HideBottomViewOnScrollBehavior extends com.google.android.material.behavior.HideBottomViewOnScrollBehavior {
    public android.view.ViewPropertyAnimator currentAnimator;
}
