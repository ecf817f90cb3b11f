/*
 * Android IInterface callback that receives one Result through onResult.
 */
package app.media;

import android.os.IInterface;
import app.remote.Result;

public interface ResultCallback extends IInterface {

  void onResult(Result result);
}
