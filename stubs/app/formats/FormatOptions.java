package app.formats;

/** Stand-in for the Mobile Ads SDK's native ad options, as ParcelableFormat reads them. */
public class FormatOptions {
    public boolean signed;
    public int size = -1;
    public boolean locked;
    public int mode = 1;
    public Object config;
    public boolean visible;
    public int level;
}
