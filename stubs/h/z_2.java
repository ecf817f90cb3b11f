package h;

/**
 * Declaration standing for AppCompat's AppCompatDelegateImpl with the action-mode fields (internal there): F popup, G show runnable, u window, E_3 context view, H fade animator, D action mode, J sub-decor; I() updates the back callback. Only the members the code uses.
 */
public class z_2 {
    public android.widget.PopupWindow F;
    public Runnable G;
    public android.view.Window u;
    public android.view.View E_3;
    public androidx.core.view.ViewPropertyAnimatorCompat H;
    public Object D;
    public android.view.ViewGroup J;

    public void I() {
    }
}
