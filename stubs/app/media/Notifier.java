package app.media;

/** Stand-in: ads SDK operation notifier (declaration only). */
public final class Notifier {
    public LambdaCallback callback;
}
