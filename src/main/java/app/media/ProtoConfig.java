/*
 * Protocol-buffer-style message whose single default instance is registered with ProtoMessage when
 * the class loads; dynamicMethod serves instances, builders and message info on request.
 */
package app.media;

public final class ProtoConfig extends ProtoMessage {

    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    // Field names are resolved by name through the message info.
    private int zze;

    private ByteString zzf = ByteString.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage arg) {
        // Switches on method - 1: 0 gives the byte 1, 2 the message info on the default instance,
        // 3 a new instance, 4 a builder, 5 the default; 1 and any other value give null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", ""};
                ProtoConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoConfig();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

}
