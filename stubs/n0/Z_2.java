package n0;

/**
 * Declaration standing for RecyclerView's ViewBoundsCheck.BoundFlags (package-private there): a the flags, b..e parent start/end and child start/end; a() whether the child's position matches the flags. Only the members the code uses.
 */
public class Z_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    public boolean a() {
        return false;
    }
}
