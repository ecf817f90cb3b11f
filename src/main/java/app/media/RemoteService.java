/*
 * A marker interface for a binder-backed remote service; it adds nothing to IInterface.
 */
package app.media;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
