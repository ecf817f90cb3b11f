package adclient;

import android.content.Context;

import app.adrequest.AdRequestSpec;

/**
 * Stand-in for the Mobile Ads SDK's conversion of an ad request into the parcel its service
 * takes (also requestdata.RequestConverter.convert in some files): the stand-in service takes the
 * request itself.
 */
public final class RequestParcels {
    private RequestParcels() {
    }

    public static AdRequestSpec create(Context context, AdRequestSpec request) {
        return request;
    }

    public static AdRequestSpec convert(Context context, AdRequestSpec request) {
        return create(context, request);
    }
}
