/*
 * Gets the context class loader of a thread named "GmsDynamite" in a "dynamiteLoader" thread group
 * under the main thread's group, creating the group and the thread when they are absent, and keeps
 * both in static fields. getDynamiteClassLoader is synchronized on the class, so callers don't
 * race on those fields. A null loader is not treated as cached: the next call reads the thread
 * again, or searches again when no thread was found.
 */
package dynamite.loader;

import android.os.Looper;

import threads.DynamiteThread;

public abstract class DynamiteClassLoaderFinder {

    /**
     * Once non-null, it is returned directly without touching the thread again.
     */
    public static ClassLoader cachedClassLoader = null;
    public static Thread dynamiteLoaderThread = null;

    // Finds or starts the "GmsDynamite" thread in the "dynamiteLoader" group and caches its context class loader.
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (cachedClassLoader == null) {
            ClassLoader classLoader = null;
            if (dynamiteLoaderThread == null) {
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                Thread thread = null;
                if (threadGroup != null) {
                    // Void.class is a process-wide object, so any other code locking it is kept
                    // out while groups and threads are enumerated and created.
                    synchronized (Void.class) {
                        try {
                            // The array is sized from an estimate, so groups added after the count
                            // are left out; the enumeration also descends into nested groups.
                            ThreadGroup[] buffer = new ThreadGroup[threadGroup.activeGroupCount()];
                            threadGroup.enumerate(buffer);
                            ThreadGroup group = null;
                            for (ThreadGroup candidate : buffer) {
                                if ("dynamiteLoader".equals(candidate.getName())) {
                                    group = candidate;
                                    break;
                                }
                            }
                            if (group == null) {
                                group = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            Thread[] threads = new Thread[group.activeCount()];
                            group.enumerate(threads);
                            for (Thread candidate : threads) {
                                if ("GmsDynamite".equals(candidate.getName())) {
                                    thread = candidate;
                                    break;
                                }
                            }
                            if (thread == null) {
                            try {
                                thread = new DynamiteThread(group, "GmsDynamite");
                            // A thread started here has a null context class loader, so the read
                            // below returns null unless other code sets one on that thread.
                            thread.setContextClassLoader(null);
                            thread.start();
                            } catch (SecurityException e) {
                                e.getMessage();
                            }
                        }
                        } catch (SecurityException e) {
                            e.getMessage();
                        }
                    }
                }
                dynamiteLoaderThread = thread;
                if (thread == null) {
                    // Reached when the main thread has no group or a swallowed SecurityException
                    // stopped the search or start; dynamiteLoaderThread stays null, so the next
                    // call tries again.
                    return null;
                }
            }
            synchronized (dynamiteLoaderThread) {
                try {
                    classLoader = dynamiteLoaderThread.getContextClassLoader();
                } catch (SecurityException e) {
                    e.getMessage();
                }
            }
            cachedClassLoader = classLoader;
        }
        return cachedClassLoader;
    }
}
