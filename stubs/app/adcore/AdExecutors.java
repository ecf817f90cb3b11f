package app.adcore;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Mobile Ads SDK's executors: one background thread, used for both. Also named
 * adsupport.BackgroundExecutors (executor) and app.media.AdExecutors (background) in some files.
 */
public final class AdExecutors {
    private static final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "Ads");
        t.setDaemon(true);
        return t;
    });
    public static final Executor backgroundExecutor = thread;
    public static final Executor fallbackExecutor = thread;
    public static final Executor executor = thread;
    public static final Executor background = thread;

    private AdExecutors() {
    }
}
