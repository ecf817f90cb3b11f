/*
 * Receives integer state changes, and events that each arrive with their source.
 */
package app.media;

public interface SessionListener {

   void onStateChanged(int state);

   void onEvent(EventSource source, EventData data);

}
