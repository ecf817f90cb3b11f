package app.config;

import app.media.Flag;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: ads SDK flag registry (declaration only). */
public final class Registry {
    public static final Registry instance = new Registry();
    public final Map<Flag, Boolean> flags = new HashMap<>();
}
