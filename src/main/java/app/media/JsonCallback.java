/*
 * Bridges a JSON listener to a ResultFuture. A successful response is parsed and delivered as a
 * result, and a failure becomes a RemoteError. In both paths the held Resource is released in a
 * finally block, so it is freed once per callback whether delivery completes or throws.
 */
package app.media;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallback implements JsonListener {
    public final ResponseConverter converter;
    public final Resource resource;
    public final ResultFuture callback;

    @Override // app.media.JsonListener
    public final void onSuccess(JSONObject response) {
        Resource resource = this.resource;
        ResultFuture callback = this.callback;
        try {
            // The converter's parser field is cast to ResponseParser. A JSONException from parsing
            // goes to the callback as an error and does not propagate.
            callback.onResult(((ResponseParser) this.converter.parser).parse(response));
        } catch (IllegalStateException ignored) {

        } catch (JSONException e) {
            callback.onError(e);
        } finally {
            resource.release();
        }
    }

    @Override // app.media.JsonListener
    public final void onFailure(String reason) {
        Resource resource = this.resource;
        ResultFuture callback = this.callback;
        try {

            // A null reason yields a RemoteError built with no arguments; otherwise the reason
            // text is passed along with the value 1.
            if (reason == null) {
                callback.onError(new RemoteError());
            } else {
                callback.onError(new RemoteError(reason, 1));
            }
        } catch (IllegalStateException ignored) {

        } finally {
            resource.release();
        }
    }

    public JsonCallback(ResponseConverter converter, Resource resource, ResultFuture callback) {
        super();
        this.converter = converter;
        this.resource = resource;
        this.callback = callback;
    }
}
