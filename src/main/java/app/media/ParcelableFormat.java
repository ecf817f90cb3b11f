/*
 * Carries eight format settings across processes as a safe-parcelable object. writeToParcel writes
 * each field under its own numbered header, 1 to 8, inside an object block opened by beginObject
 * and closed by finishObject with the saved start position. The constructor that takes
 * FormatOptions copies those options and fixes the version at 4.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.FormatConfig;
import app.parcel.ParcelWriter;
import app.formats.FormatOptions;
import app.options.ConfigOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableFormat extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableFormat> CREATOR;
    public final int version;
    public final boolean signed;
    public final int size;
    public final boolean locked;
    public final int mode;
    public final FormatConfig config;
    public final boolean visible;
    public final int level;

    public ParcelableFormat(int version, boolean signed, int size, boolean locked, int mode, FormatConfig config, boolean visible, int level) {
        super();
        this.version = version;
        this.signed = signed;
        this.size = size;
        this.locked = locked;
        this.mode = mode;
        this.config = config;
        this.visible = visible;
        this.level = level;
    }

    @Override // app.parcel.BaseParcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Keep the returned start position, because finishObject needs it to close the block.
        int startPos = ParcelWriter.beginObject(out, 20293);
        // Every int and boolean field uses a 4-byte header size, and booleans are written as 1 or
        // 0.
        int fieldSize = 4;
        ParcelWriter.writeHeader(out, 1, fieldSize);
        out.writeInt(this.version);
        ParcelWriter.writeHeader(out, 2, fieldSize);
        int flag = this.signed ? 1 : 0;
        out.writeInt(flag);
        ParcelWriter.writeHeader(out, 3, fieldSize);
        out.writeInt(this.size);
        ParcelWriter.writeHeader(out, 4, fieldSize);
        flag = this.locked ? 1 : 0;
        out.writeInt(flag);
        ParcelWriter.writeHeader(out, 5, fieldSize);
        out.writeInt(this.mode);
        // The config is nested as field 6 through writeParcelable, which writes its own header
        // instead of a fixed size.
        ParcelWriter.writeParcelable(out, 6, this.config, flags);
        ParcelWriter.writeHeader(out, 7, fieldSize);
        flag = this.visible ? 1 : 0;
        out.writeInt(flag);
        ParcelWriter.writeHeader(out, 8, fieldSize);
        out.writeInt(this.level);
        ParcelWriter.finishObject(out, startPos);
    }

    public ParcelableFormat(FormatOptions options) {
        // A null config in the options stays null; otherwise it is wrapped in a new FormatConfig.
        this(4, options.signed, options.size, options.locked, options.mode,
                options.config != null ? new FormatConfig((ConfigOptions) options.config) : null,
                options.visible, options.level);
    }

    static {
        CREATOR = new ParcelCreator(29);
    }
}
