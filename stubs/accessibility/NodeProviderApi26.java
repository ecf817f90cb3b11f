package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Declaration standing for AccessibilityNodeProviderCompat's API 26 platform provider (private in
 * androidx.core), built around the compat provider.
 */
public class NodeProviderApi26 extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProviderApi26(Object compat) {
        this.compat = compat;
    }
}
