package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import java.util.Locale;

/** Turns the search screen's labels into the image-search service's parameter values. */
public final class StringConverter {
    private StringConverter() {
    }

    /** The words of the query joined by "+" (the service's form); spaces alone give "". */
    public static String getQueryString(String query) {
        if (query == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String word : query.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('+');
                }
                sb.append(java.net.URLEncoder.encode(word));
            }
        }
        return sb.toString();
    }

    /** "All images" → "all"; "Photos" → "photo", "Illustrations" → "illustration", "Vectors" → "vector". */
    public static String getImageTypeQuery(String type) {
        if (type == null || type.startsWith("All")) {
            return "all";
        }
        String t = type.toLowerCase(Locale.US);
        return t.endsWith("s") ? t.substring(0, t.length() - 1) : t;
    }

    /** "All category" → "" (any); another label → its lower-case name. */
    public static String getImageCategoryQuery(String category) {
        return category == null || category.startsWith("All") ? "" : category.toLowerCase(Locale.US);
    }

    /** "Any orientation" → "all"; "Horizontal" / "Vertical" → lower case. */
    public static String getImageOrientationQuery(String orientation) {
        return orientation == null || orientation.startsWith("Any") ? "all" : orientation.toLowerCase(Locale.US);
    }

    /** The file name at the end of an image URL. */
    public static String getImageNameFromUrl(String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        return path == null ? "image.jpg" : path;
    }
}
