package app.media;

/**
 * Declaration standing for a Dagger-generated class inside the Mobile Ads SDK (play-services-ads is not served here): the component holding the providers. Only the members the code uses.
 */
public class Pf {
    public dB X;
    public Object Y;
    public Object g;
    public Object v;
    public Object d;
}
