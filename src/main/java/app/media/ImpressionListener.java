/*
 * Sends an "onSdkImpression" event through the container's event sender, but only when the
 * container has content and the config enables impression reporting.
 */
package app.media;

public final class ImpressionListener implements ImpressionObserver {
    public final AdViewContainer container;
    public final ImpressionConfig config;

    public ImpressionListener(AdViewContainer container, ImpressionConfig config) {
        this.container = container;
        this.config = config;
    }

    @Override
    public final void onImpression() {
        AdViewContainer container = this.container;
        if (container.getContent() == null) {
            return;
        }
        EventSender sender = container.getPrimarySender();
        EventSender fallback = container.getSecondarySender();
        // The primary sender wins, and the secondary one is used only when the primary is null. If
        // both are null, nothing is sent.
        if (sender == null) {
            sender = fallback;
        }
        if (this.config.reportImpressions && sender != null) {
            sender.send("onSdkImpression", new params.ParamMap());
        }
    }
}
