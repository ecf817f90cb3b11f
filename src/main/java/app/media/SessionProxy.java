/*
 * Binder proxy implementing IInterface; it passes its remote binder, descriptor and code to
 * BinderProxyBase.
 */
package app.media;

import android.os.IBinder;
import android.os.IInterface;

public final class SessionProxy extends BinderProxyBase implements IInterface {

  public SessionProxy(IBinder remote, String descriptor, int code) {
    super(remote, descriptor, code);
  }
}
