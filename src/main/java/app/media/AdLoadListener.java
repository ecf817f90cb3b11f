/*
 * Callbacks for an ad load: loaded, response received, or failed.
 */
package app.media;

public interface AdLoadListener {
    void onAdLoaded();

    void onAdReceived(AdResponse response);

    void onAdFailed(client.AdError error);
}
