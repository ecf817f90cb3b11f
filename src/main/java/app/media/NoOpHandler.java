/*
 * Provides one shared ParserContext instance, created when the class loads.
 */
package app.media;

public final class NoOpHandler extends ParserContext {
    public static final NoOpHandler INSTANCE;

    static {
        INSTANCE = new NoOpHandler();
    }
}
