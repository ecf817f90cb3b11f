package app.adcore;

/**
 * Stand-in for the Mobile Ads SDK's compiled-in switches: each is off. Also named
 * adsupport.FlagGates (loadingGate) and app.media.AdSwitches (loadAdSwitch) in some files.
 */
public final class InitSwitches {
    public static final Switch backgroundInit = new Switch(false);
    public static final Switch deferredInit = new Switch(false);
    public static final Switch loadingGate = new Switch(false);
    public static final Switch loadAdSwitch = loadingGate;

    private InitSwitches() {
    }

    public static final class Switch {
        private final Boolean on;

        public Switch(boolean on) {
            this.on = on;
        }

        public Object get() {
            return on;
        }

        public Object value() {
            return on;
        }
    }
}
