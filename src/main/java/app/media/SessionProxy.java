package app.media;

import android.os.IBinder;
import android.os.IInterface;

public final class SessionProxy extends BinderProxyBase implements IInterface {

  public SessionProxy(IBinder remote, String interfaceDescriptor, int descriptor) {
    super(remote, interfaceDescriptor, descriptor);
  }
}
