package app.media;

/** Stand-in: ads SDK merged lambda class (the renderers-factory supplier, the operation queue's callback; declaration only). */
public final class LambdaCallback {
    public LambdaCallback(Object target, int id) {
    }
}
