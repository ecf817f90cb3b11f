/*
 * Wraps a global-layout listener so that neither the view nor the listener is kept alive by the
 * observer it is registered on. Each layout pass forwards to the listener while it is still
 * reachable. Once the listener has been collected, the wrapper removes itself from the view's
 * observer.
 */
package app.media;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends WeakHolder implements ViewTreeObserver.OnGlobalLayoutListener {
   /**
    * Held weakly, so registering this wrapper does not keep the real listener alive.
    */
   public final WeakReference listenerRef;

   public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
      // The base keeps the view in owner, which onGlobalLayout reads back as a WeakReference.
      super(view);
      this.listenerRef = new WeakReference(listener);
   }

   /**
    * The constructor does not register anything; attach must be called with the observer to listen
    * on.
    */
   public final void attach(ViewTreeObserver observer) {
      observer.addOnGlobalLayoutListener(this);
   }

   @Override
   public final void onGlobalLayout() {
      ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener)this.listenerRef.get();
      if(listener != null) {
         listener.onGlobalLayout();
      }
      else {
         // The wrapped listener is gone, so detach from a still-alive observer.
         View view = (View)((WeakReference)this.owner).get();
         ViewTreeObserver observer = null;
         if(view != null) {
            ViewTreeObserver viewObserver = view.getViewTreeObserver();
            // Methods on a ViewTreeObserver that is no longer alive throw IllegalStateException,
            // so removal happens only on a live one.
            if(viewObserver != null && viewObserver.isAlive()) {
               observer = viewObserver;
            }
         }

         if(observer != null) {
            observer.removeOnGlobalLayoutListener(this);
         }
      }
   }
}
