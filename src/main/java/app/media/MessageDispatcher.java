/*
 * Turns each ad event callback into one event object and passes it to the inherited dispatch,
 * which goes to the listener set given to the constructor.
 */
package app.media;

import java.util.Set;

public final class MessageDispatcher extends ListenerDispatcher implements AdEventListener {
    @Override
    public final void onNotified() {
        dispatch(Events.NOTIFIED);
    }

    @Override
    public final void onDetails(AdDetails details) {
        dispatch(new DetailsEvent(details, 24));
    }

    @Override
    public final void onStatus(status.StatusInfo statusInfo) {
        dispatch(new StatusEvent(statusInfo, 22));
    }

    public MessageDispatcher(Set set) {
        super(set);
    }

}
