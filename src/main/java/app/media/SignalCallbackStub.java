/*
 * Binder stub for a signal callback. dispatchTransaction decodes incoming calls by transaction
 * code and forwards them to two handlers. A ready signal goes to the dispatcher. A posted signal
 * becomes a postMessage script that is run in the dispatcher's web view, tagged with the
 * dispatcher's id.
 */
package app.media;

import android.os.Bundle;
import android.os.Parcel;

import binder.ParcelHelper;

import app.dispatch.Dispatcher;
import app.webview.WebViewHolder;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalCallbackStub extends StubBase implements SignalCallback {
   public final Dispatcher owner;

   public SignalCallbackStub(Dispatcher dispatcher) {
      // The interface descriptor string passed to the base is what the binder checks incoming
      // transactions against; it must match the caller's.
      super("com.google.android.gms.ads.internal.signals.ISignalCallback");
      this.owner = dispatcher;
   }

   @Override
   public final void onSignalReady(String signal) {
      this.owner.onSignal(signal);
   }

   @Override
   public final void postSignalToWebView(Bundle extras, String signal, String type) {
      Dispatcher dispatcher = this.owner;
      // The dispatcher's id is used as the message's paw_id and must be a String, or the cast
      // fails.
      String pawId = (String)dispatcher.id;
      String script;
      try {
         JSONObject message = new JSONObject();
         message.put("paw_id", pawId);
         message.put("signal", signal);
         // JSONObject's string form is inserted into the script, which escapes the values, e.g.
         // window.postMessage({"paw_id":"a","signal":"b"}, '*');.
         script = String.format("window.postMessage(%1$s, \'*\');", message);
      }
      catch(JSONException e) {
         // Used only if building the JSON object throws; the values are placed inside quotes by
         // hand.
         script = String.format("window.postMessage({\'paw_id\': \'%1$s\', \'signal\': \'%2$s\'}, \'*\');", pawId, signal);
      }

      ((WebViewHolder)dispatcher.holder).webView.evaluateJavascript(script, null);
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      switch(code) {
         case 1: {
            data.readString();
            data.readString();
            ParcelHelper.finishRead(data);
            break;
         }
         case 2: {
            // Arguments must be read in the sender's order before finishRead.
            String signal = data.readString();
            ParcelHelper.finishRead(data);
            this.onSignalReady(signal);
            break;
         }
         case 3: {
            // The sender's order is signal, then type, then a Bundle read through the Bundle
            // creator.
            String signal = data.readString();
            String type = data.readString();
            Bundle extras = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.finishRead(data);
            this.postSignalToWebView(extras, signal, type);
            break;
         }
         default: {
            // Unknown codes return false without writing to the reply.
            return false;
         }
      }

      // Every handled code writes the no-exception header before returning true.
      reply.writeNoException();
      return true;
   }
}
