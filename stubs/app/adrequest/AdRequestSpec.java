package app.adrequest;

/**
 * Stand-in for the Mobile Ads SDK's ad request. It is built from a request builder
 * (base.AdRequestBuilder) or from the MultiCallbackHolder of kind 19 that holds one; the stand-in
 * sends no request, so it only keeps what it was built from. Also named app.adkit.AdRequestData,
 * adclient.AdRequestData and requestdata.AdRequest in some files.
 */
public class AdRequestSpec {
    public final Object builder;

    public AdRequestSpec(Object builder) {
        this.builder = builder;
    }
}
