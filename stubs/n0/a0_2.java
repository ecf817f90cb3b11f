package n0;

/**
 * Declaration standing for RecyclerView's ViewBoundsCheck.Callback (package-private there). Only the members the code uses.
 */
public interface a0_2 {
    int w();

    int i();

    android.view.View v(int index);

    int l(android.view.View view);

    int y(android.view.View view);
}
