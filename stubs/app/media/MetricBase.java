package app.media;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in: ads SDK signal collector base (declaration only). */
public abstract class MetricBase {
    /** The time method that the class and method names resolve to. */
    public Method timeMethod;
    public final ProtoBuilder builder;

    public MetricBase(SignalContext context, String className, String methodName, ProtoBuilder builder, int delayMs, int id) {
        this.builder = builder;
    }

    public abstract void update() throws IllegalAccessException, InvocationTargetException;
}
