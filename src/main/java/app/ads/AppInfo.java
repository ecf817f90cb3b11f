/*
 * Plain holder of five text fields describing an app listing: name, description, icon, banner and
 * URL.
 */
package app.ads;

public final class AppInfo {
    public String appDescription;

    public String appBanner;

    public String appIcon;

    public String appName;

    public String appUrl;
}
