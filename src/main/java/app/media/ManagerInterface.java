/*
 * Android IInterface for sending, cancelling and listening to requests, each call taking a
 * ResponseCallback.
 */
package app.media;

import android.os.IInterface;

public interface ManagerInterface extends IInterface {
  void sendRequest(RequestMessage request, ResponseCallback cb);

  void cancelRequest(RequestMessage request, ResponseCallback cb);

  void registerListener(String id, ResponseCallback cb);

  void unregisterListener(RequestMessage request, ResponseCallback cb);
}
