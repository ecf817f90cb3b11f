package app.dispatch;

import app.remote.ResponseDetails;

/** Stand-in for the Mobile Ads SDK's holder of the last ad response's details. */
public class ResponseSink {
    public ResponseDetails response;

    public void setResponse(ResponseDetails response) {
        this.response = response;
    }
}
