/*
 * Single-method hook invoked when an interstitial ad goes away.
 */
package app.ads;

public interface DismissCallback {
    void dismiss();
}
