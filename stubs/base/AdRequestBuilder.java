package base;

import android.os.Bundle;

import java.util.HashSet;

/**
 * Stand-in for the Mobile Ads SDK's ad request builder: test device ids and network extras
 * (keyed by adapter class name). Also named requests.RequestBuilder and
 * adrequest.AdRequestBuilder in some files.
 */
public class AdRequestBuilder {
    public final Object testDevices = new HashSet<String>();
    public final Object extras = new Bundle();
    public final Object testDeviceIds = testDevices;
}
