/*
 * Binder proxy for a remote signal service, with one call that fetches a signal configuration as
 * an object wrapper.
 */
package app.media;

import android.os.IBinder;

import util.CommonUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SignalServiceProxy extends BinderProxyBase {
   public final IObjectWrapper getSignalConfig() {
      // Sends an empty request under transaction code 20 and converts the reply into an
      // IObjectWrapper.
      return CommonUtils.readObjectHandle(this.transact(this.obtainRequest(), 20));
   }

   public SignalServiceProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
