package app.media;

import app.mediation.MediationCallback;

/** Stand-in for the Mobile Ads SDK's mediation callback that forwards to its remote listener. */
public class MediationBridge implements MediationCallback {
    public Object listener;
}
