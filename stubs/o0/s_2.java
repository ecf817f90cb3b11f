package o0;

import app.media.Jy;
import app.media.Sy;
import app.media.uz;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): a key manager with its proto parser (a: the key proto class). Only the members the code uses.
 */
public class s_2 {
    public Object a;

    public Jy q(Sy serialized) throws uz {
        throw new uz();
    }

    public void s(Jy key) {
    }

    public Object v(Jy key, Class primitiveClass) {
        return null;
    }
}
