package app.settings;

import com.bumptech.glide.request.RequestOptions;

/**
 * Shared image settings. StickerView2 reads config (the Glide request options that other files
 * name ConfigValue) without using it; nothing sets it.
 */
public final class AppSettings {
    public static RequestOptions config;

    private AppSettings() {
    }
}
