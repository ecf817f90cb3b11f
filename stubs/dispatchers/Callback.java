package dispatchers;

/**
 * Declaration standing for WorkManagerTaskExecutor's main-thread executor (an anonymous class there): kind 2 posts to the owner's main Handler. Only the members the code uses.
 */
public class Callback implements java.util.concurrent.Executor {
    public final Object owner;
    public final int kind;

    public Callback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ((android.os.Handler) ((app.dispatch.SystemIdInfoDao) owner).cache).post(command);
    }
}
