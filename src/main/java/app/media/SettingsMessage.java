/*
 * A protocol-buffer style message whose dynamicMethod answers the runtime's requests by number. A
 * default instance is built and registered when the class loads.
 */
package app.media;

public final class SettingsMessage extends ProtoMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private Settings settings_;
    private int interval_ = 1000;
    private SettingsOptions options_;
    private int bitField0_;

    @Override
    public final Object dynamicMethod(int method, ProtoMessage message) {
        // Numbers are shifted down by one before the switch: 1 gives the byte 1, 3 gives the
        // message layout info, 4 a new message, 5 a builder and 6 the default instance; any other
        // number, including 2, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Verifiers.INTERVAL, "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
