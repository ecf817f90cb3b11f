package app.media;

/** Stand-in: ads SDK feature flag key (declaration only). */
public final class Flag {
}
