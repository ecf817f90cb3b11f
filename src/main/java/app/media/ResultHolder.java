/*
 * Holds a request, an integer code and an untyped result, all set once in the constructor.
 */
package app.media;

public final class ResultHolder {
    public final Request request;
    public final int code;
    public final Object result;

    public ResultHolder(Request request, int code, Object result) {
        super();
        this.request = request;
        this.code = code;
        this.result = result;
    }
}
