package app.media;

import java.util.AbstractList;
import java.util.List;

/*
 * Stand-in declarations for the protobuf-lite runtime that the SDK's copied messages in
 * app.media extend: the default-instance registry, the builder and the list base. The copied
 * messages carry blanked schemas, so the stand-in does not (de)serialize them.
 */

abstract class ProtoMessage {
    private static final java.util.Map<Class<?>, ProtoMessage> defaults = new java.util.concurrent.ConcurrentHashMap<>();

    static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        defaults.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, ProtoMessage other);

    /** Method 5 of dynamicMethod makes a new builder, as in the protobuf runtime. */
    final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(5, null);
    }

    final MessageBuilder newBuilderForType() {
        return createBuilder();
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}

class MessageBuilder {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;
    public boolean built;

    MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessage) defaultInstance.dynamicMethod(4, null);
    }

    /** Gives the builder its own copy of the message before a change. */
    void copyOnWrite() {
        instance = (ProtoMessage) defaultInstance.dynamicMethod(4, null);
    }

    ProtoMessage build() {
        built = true;
        return instance;
    }
}

class RawMessageInfo {
    RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}

final class ByteString {
    static final ByteString EMPTY = new ByteString();
}

final class Verifiers {
    static final Object MODE = new Object();
    static final Object LEVEL = new Object();
    static final Object INTERVAL = new Object();
}

class Settings {
}

class SettingsOptions {
}

/** A crash-report message: the fields the reporter sets. */
final class CrashReport extends ProtoMessage {
    private static final CrashReport DEFAULT_INSTANCE = new CrashReport();
    String packageName, message, stackTrace, exceptionClass;
    long eventTime;

    static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void setPackageName(CrashReport report, String value) { report.packageName = value; }
    static void setEventTime(CrashReport report, long value) { report.eventTime = value; }
    static void setMessage(CrashReport report, String value) { report.message = value; }
    static void setStackTrace(CrashReport report, String value) { report.stackTrace = value; }
    static void setExceptionClass(CrashReport report, String value) { report.exceptionClass = value; }

    @Override
    public Object dynamicMethod(int method, ProtoMessage other) {
        switch (method - 1) {
            case 3:
                return new CrashReport();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

interface ResizableList extends List {
    ResizableList mutableCopyWithCapacity(int capacity);
}

abstract class AbstractProtoList extends AbstractList implements ResizableList {
    public boolean mutable = true;

    final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
