package app.media;

import android.os.IBinder;

import app.common.Util;
import app.remote.WrappedObject;

public final class SignalServiceProxy extends BaseProxy {
   /**
    * Transacts with code 20 and converts the reply through Util.readWrapper.
    */
   public final WrappedObject getSignalConfig() {
      return Util.readWrapper(this.transact(this.obtainRequest(), 20));
   }

   public SignalServiceProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
