/*
 * Checked exception wrapping a message with its underlying cause.
 */
package app.media;

public final class ContainerException extends Exception {

  public ContainerException(String message, Throwable cause) {
    super(message, cause);
  }

}
