/*
 * Dispatchable job that sends one ad report. It holds the context, request, ad info and session
 * given at construction. dispatch() reads the reporter from runtime.AdRuntime.instance at call
 * time and sends the unit id, the payload's string form and the session id.
 */
package app.media;

import android.content.Context;

public final class ReportTask implements Dispatchable {
    public final int mode;
    public final Context context;
    public final AdRequest request;
    public final AdInfo adInfo;
    public final SessionInfo session;

    public ReportTask(Context context, AdRequest request, AdInfo adInfo, SessionInfo session, int mode) {
        this.mode = mode;
        this.context = context;
        this.request = request;
        this.adInfo = adInfo;
        this.session = session;
    }

    @Override
    public final void dispatch() {
        // Both branches make the same send call, so every mode value reaches the reporter the same
        // way. request, adInfo.payload and session must be non-null, since each is dereferenced.
        switch (this.mode) {
            case 0: {
                client.ReportClient reporter = runtime.AdRuntime.instance.reporter;
                reporter.send(this.context, this.request.unitId, this.adInfo.payload.toString(), this.session.sessionId);
                return;
            }
            default: {
                client.ReportClient reporter = runtime.AdRuntime.instance.reporter;
                reporter.send(this.context, this.request.unitId, this.adInfo.payload.toString(), this.session.sessionId);
                return;
            }
        }
    }
}
