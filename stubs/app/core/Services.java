package app.core;

import java.util.function.Supplier;

/** Stand-in: ads SDK service holder with its settings (declaration only). */
public final class Services {
    public static Services instance;
    public Supplier<Settings> settings;

    public static final class Settings {
        public State state() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class State {
        public boolean enabled;
    }
}
