package ads;

import android.os.IInterface;

/** Stand-in for the Mobile Ads SDK's remote video controller interface (a type only). */
public interface VideoController extends IInterface {
}
