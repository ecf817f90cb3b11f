package app.client;

import android.os.IInterface;

/** Stand-in for the Mobile Ads SDK's remote rewarded-ad info (a type only). */
public interface AdInfo extends IInterface {
}
