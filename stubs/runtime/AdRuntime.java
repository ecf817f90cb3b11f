package runtime;

import client.ReportClient;

/** Stand-in for the Mobile Ads SDK's runtime singleton: its report client. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final ReportClient reporter = new ReportClient();
}
