package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): RemoteCall. Only the members the code uses.
 */
public interface sd {
    void c(Object client, com.google.android.gms.tasks.TaskCompletionSource callback);
}
