package app.settings;

import com.bumptech.glide.request.RequestOptions;

/**
 * Shared image settings. ImageStickerView reads config (Glide request options) without using it;
 * nothing sets it.
 */
public final class AppSettings {
    public static RequestOptions config;

    private AppSettings() {
    }
}
