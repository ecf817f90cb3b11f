package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Declaration standing for AccessibilityNodeProviderCompat's pre-26 platform provider (private in
 * androidx.core), built around the compat provider.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProviderLegacy(Object compat) {
        this.compat = compat;
    }
}
