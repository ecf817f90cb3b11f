package threads;

/** Stand-in for the Play services dynamite loader thread: a thread in the given group. */
public class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
