package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): GeneratedMessageLite.Builder (l: must copy before writing, e: the message). Only the members the code uses.
 */
public class iz {
    public boolean l;
    public Object e;

    public void e() {
    }

    public Object c() {
        return e;
    }
}
