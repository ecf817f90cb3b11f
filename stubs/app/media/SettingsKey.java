package app.media;

/** Stand-in declaration of the Mobile Ads SDK's remote setting keys: the search-ads URL path. */
public class SettingsKey {
    public static final SettingsKey urlPath = new SettingsKey("");

    private final Object value;

    public SettingsKey(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
