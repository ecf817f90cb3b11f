package client;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's report client: the stand-in SDK has no server to send to. */
public class ReportClient {
    public void send(Context context, String unitId, String payload, String sessionId) {
    }
}
