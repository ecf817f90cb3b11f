/*
 * Binder interface exposing a descriptor string and a list of entries.
 */
package app.media;

import android.os.IInterface;

import java.util.ArrayList;

public interface ResultListener extends IInterface {
    String getDescriptor();

    ArrayList getEntries();
}
