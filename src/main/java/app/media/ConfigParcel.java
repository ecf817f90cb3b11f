/*
 * A parcelable configuration record holding package and version names, four boolean flags and two
 * lists. It is written field by field through ParcelWriter using numbered field ids, and CREATOR
 * reads it back. A null tag list is replaced with an empty list at construction, so tags is never
 * null.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class ConfigParcel extends AbstractSafeParcelable {
   /**
    * The creator is one shared ParcelCreator instance whose constructor argument selects this
    * type; the argument is passed through unchanged.
    */
   public static final Parcelable.Creator<ConfigParcel> CREATOR = new ParcelCreator(14);
   public final String packageName;
   public final String versionName;
   public final boolean enabled;
   public final boolean cached;
   /**
    * Stored exactly as given, with no null default, unlike tags.
    */
   public final List items;
   public final boolean verbose;
   public final boolean debug;
   public final List tags;

   public ConfigParcel(String packageName, String versionName, boolean enabled, boolean cached, List items, boolean verbose, boolean debug, List tags) {
      super();
      this.packageName = packageName;
      this.versionName = versionName;
      this.enabled = enabled;
      this.cached = cached;
      this.items = items;
      this.verbose = verbose;
      this.debug = debug;
      // Defaulting here means writeToParcel always passes a real list for field 9.
      if(tags == null) {
         tags = new ArrayList();
      }

      this.tags = tags;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObject returns the start position, which finishObject needs at the end to close the
      // object; the two calls must bracket every field write.
      int start = ParcelWriter.beginObject(parcel, 20293);
      // Field ids run from 2 to 9 in declaration order. A reader must use the same ids, so
      // renumbering breaks parcels read by older code.
      ParcelWriter.writeString(parcel, 2, this.packageName);
      ParcelWriter.writeString(parcel, 3, this.versionName);
      // Each boolean is written as a header declaring 4 bytes, then an int of 1 for true or 0 for
      // false.
      ParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.cached ? 1 : 0);
      ParcelWriter.writeList(parcel, 6, this.items);
      ParcelWriter.writeHeader(parcel, 7, 4);
      parcel.writeInt(this.verbose ? 1 : 0);
      ParcelWriter.writeHeader(parcel, 8, 4);
      parcel.writeInt(this.debug ? 1 : 0);
      ParcelWriter.writeList(parcel, 9, this.tags);
      ParcelWriter.finishObject(parcel, start);
   }
}
