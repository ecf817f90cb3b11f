package app.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.ConfigOptions;

/** Stand-in for the Mobile Ads SDK's video options parcel: the options it was made from. */
public class FormatConfig implements Parcelable {
    public final ConfigOptions options;

    public FormatConfig(ConfigOptions options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(options.startMuted ? 1 : 0);
    }
}
