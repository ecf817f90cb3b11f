/*
 * Message with two int fields, mode and level, whose presence is tracked as bits in zze. The
 * static setters store each value minus one and set its bit; the getters map the stored value back
 * and fall back to 1. The default instance, registered on class load, backs newBuilder and
 * getDefaultInstance.
 */
package app.media;

public final class ProtoSettings extends ProtoMessage {

  private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();

  // Field names are resolved by name through the message info.
  private int zze;
  private int zzf;
  private int zzg;

  static {
    ProtoMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
  }

  public static MessageBuilder newBuilder() {
    return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }

  public static ProtoSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setMode(ProtoSettings settings, int mode) {
    settings.zzf = mode - 1;
    // Bit 1 of zze marks mode as set. Example: setMode(s, 3) stores 2, and getMode then returns 3.
    settings.zze |= 1;
  }

  public static void setLevel(ProtoSettings settings, int level) {
    settings.zzg = level - 1;
    // Bit 2 marks level as set, independent of mode's bit.
    settings.zze |= 2;
  }

  @Override
  public final Object dynamicMethod(int method, ProtoMessage arg) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        // The MODE and LEVEL verifiers sit in this array beside the descriptor entries.
        Object[] objects = new Object[]{"", "", Verifiers.MODE, "", Verifiers.LEVEL};
        ProtoSettings defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
      }
      case 3: {
        return new ProtoSettings();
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

  public final boolean hasLevel() {
    return ((zze & 2) != 0);
  }

  public final boolean hasMode() {
    return ((zze & 1) != 0);
  }

  public final int getLevel() {
    int level;
    // Stored 0, 1, 2 and 4 map to 1, 2, 3 and 5; any other stored value, including 3, becomes 0
    // and is returned as 1.
    switch (zzg) {
      case 0:
        level = 1;
        break;
      case 1:
        level = 2;
        break;
      case 2:
        level = 3;
        break;
      case 4:
        level = 5;
        break;
      default:
        level = 0;
        break;
    }
    if (level == 0) {
      return 1;
    }
    return level;
  }

  public final int getMode() {
    int mode;
    // Stored 0 to 2 map to 1 to 3; anything else returns 1.
    switch (zzf) {
      case 0:
        mode = 1;
        break;
      case 1:
        mode = 2;
        break;
      case 2:
        mode = 3;
        break;
      default:
        mode = 0;
        break;
    }
    if (mode == 0) {
      return 1;
    }
    return mode;
  }

}
