/*
 * Message type with a boolean and an int field whose presence is tracked as bits in zze, built
 * through MessageBuilder from a shared default instance that is registered with ProtoMessage when
 * the class loads.
 */
package app.media;

public final class ConfigMessage extends ProtoMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message info.
    private boolean zzf;
    private int zzg;
    private int zze;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ConfigMessage.class, instance);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets presence bit 0x1 before storing, so even a false value is marked as set; setThreshold
     * does the same with bit 0x2.
     */
    public static void setEnabled(ConfigMessage message, boolean enabled) {
        message.zze |= 0x1;
        message.zzf = enabled;
    }

    public static void setThreshold(ConfigMessage message, int threshold) {
        message.zze |= 0x2;
        message.zzg = threshold;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage other) {
        // Dispatches on method minus one: 0 answers the byte 1, 2 the field layout over the
        // default instance, 3 a new empty message, 4 a builder and 5 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean isEnabled() {
        return zzf;
    }
}
