/*
 * Joins MessageSource and MessageHandler and adds a callback for one message string.
 */
package app.media;

public interface MessageListener extends MessageSource, MessageHandler {

  void onMessage(String message);
}
