package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.PlayLogger;
import service.ServiceClient;

/**
 * Stand-in for Play Core's in-app review client, whose request SaveShareimage inlines: the caller's
 * package, the review logger and, only when the Play Store app is installed, a client of its review
 * service (null otherwise, the case in which the request fails at once).
 */
public class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String callerId;
    public final ServiceClient serviceClient;

    public ReviewClient(Context context) {
        callerId = context.getPackageName();
        ServiceClient client = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            client = new ServiceClient(context);
        } catch (PackageManager.NameNotFoundException e) {
            // no Play Store: no review service
        }
        serviceClient = client;
    }
}
