/*
 * Lets a RendererHost receive the listener set through this RendererCallbackStub while returning a
 * fixed callback target.
 */
package app.media;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Hands the renderer listener to its host; the other callbacks are ignored.
 */
public final class RendererBridge extends RendererCallbackStub {
    public final RendererHost parent;
    public final client.CallbackTarget callbackTarget;

    public RendererBridge(RendererHost parent, client.CallbackTarget callbackTarget) {
        this.parent = parent;
        this.callbackTarget = callbackTarget;
    }

    @Override
    public final void attach(IObjectWrapper error, LoadListener errorCode) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setListener(RendererListener value) {
        // Overwrites the host's listener on every call, so only the most recent listener is kept
        // there.
        this.parent.listener = value;
    }

    @Override
    public final client.CallbackTarget getTarget() {
        return this.callbackTarget;
    }

    @Override
    public final client.StatusInfo getInfo() {
        // Always returns null, so callers of getInfo must handle a missing status.
        return null;
    }

    @Override
    public final void register(client.ClientCallback callback) {
    }
}
