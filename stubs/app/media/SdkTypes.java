/*
 * Declares mostly empty types whose constructors at most store their arguments and whose methods
 * dispatch, drain, reschedule, addMessageHandler and ReporterTask.run have empty bodies, so
 * forEachListener, which only calls dispatch, reaches no listener in the set. WeakHolder keeps its
 * view behind a WeakReference rather than holding it directly, and createDigest asks the platform
 * for an MD5 digest, giving null instead of throwing when that algorithm is unavailable.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.view.View;
import android.webkit.WebView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in declarations for internals of the Mobile Ads SDK that the SDK's own classes copied
 * into app.media name (listeners, web-view glue, protobuf-lite base types, ...). No screen reaches
 * them; they are here so that those copied classes compile. Types only where nothing is called.
 */

class AdResponse {
}

class ViewSignals {
}

interface MessageSource {
}

interface MessageHandler {
}

final class MessageHandlers {
    static final MessageHandler RESULT = new MessageHandler() {
    };
}

class AdWebView {
    public WebView webView;

    public void addMessageHandler(String path, MessageHandler handler) {
    }
}

class Request {
}

class ViewSpec {
}

class ViewResult {
}

abstract class WeakHolder {
    public final Object owner;

    WeakHolder(View view) {
        this.owner = new java.lang.ref.WeakReference<>(view);
    }
}

interface AdContainer {
    Activity getActivity();
}

class TaskQueue {
    public Executor executor;

    public void drain() {
    }
}

abstract class DigestBase {
    public final Object lock = new Object();

    DigestBase(int kind, boolean flag) {
    }

    MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

/** A set of listeners, each called with an event object (a ListenerSet in some files). */
class ListenerDispatcher {
    public final Set listeners;

    ListenerDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    public final void dispatch(Object event) {
    }

    public final void forEachListener(Object event) {
        dispatch(event);
    }
}

class ListenerSet extends ListenerDispatcher {
    ListenerSet(Set listeners) {
        super(listeners);
    }
}

final class Events {
    static final Object NOTIFIED = new Object();
}

final class ListenerCalls {
    static final Object STARTED = new Object();
    static final Object STOPPED = new Object();
}

/** A call with one argument, its kind telling which listener method takes it. */
class BoundCall {
    public final Object argument;
    public final int kind;

    BoundCall(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }
}

class DetailsEvent extends BoundCall {
    DetailsEvent(AdDetails details, int kind) {
        super(details, kind);
    }
}

class StatusEvent extends BoundCall {
    StatusEvent(status.StatusInfo info, int kind) {
        super(info, kind);
    }
}

class EventInfo {
}

interface LifecycleListener {
    void onStarted();

    void onStopped();

    void onEvent(EventInfo info);
}

class Key {
}

class BaseKey extends Key {
    BaseKey(String name, int first, int second) {
    }
}

final class Signals {
    static class Event {
    }
}

interface Action {
    void perform();
}

class Poller {
    public boolean pending;

    public void reschedule(long delay) {
    }
}

class ListenerHost {
    public Source source;

    interface Source {
        Notifiable getListener();
    }

    interface Notifiable {
        void notifyListener();
    }
}

interface ImpressionObserver {
    void onImpression();
}

interface EventSender {
    void send(String name, params.ParamMap params);
}

interface AdViewContainer {
    Object getContent();

    EventSender getPrimarySender();

    EventSender getSecondarySender();
}

class ImpressionConfig {
    public boolean reportImpressions;
}

interface JsonListener {
    void onSuccess(JSONObject response);

    void onFailure(String reason);
}

interface ResponseParser {
    Object parse(JSONObject json) throws JSONException;
}

class ResponseConverter {
    public Object parser;
}

interface Resource {
    void release();
}

interface ResultFuture {
    void onResult(Object result);

    void onError(Throwable error);
}

class RemoteError extends Exception {
    RemoteError() {
    }

    RemoteError(String message, int code) {
        super(message);
    }
}

interface Callbacks {
    void onFinish();

    void onCancel();
}

interface Owner {
    void post(Object task);
}

interface RequestMessage {
}

interface ResponseCallback {
}

interface Dispatchable {
    void dispatch();
}

class AdRequest {
    public String unitId;
}

class AdInfo {
    public Object payload;
}

class SessionInfo {
    public String sessionId;
}

interface ObjectFactory extends DependencyProvider {
    Object get();
}

class ComponentState {
    public Object primaryEntry;
    public Object secondaryEntry;
    public Object tertiaryEntry;
}

class PrimaryEntry {
}

class SecondaryEntry {
}

class TertiaryEntry {
}

class Label {
    public Stage stage;
    public String name;
}

enum Stage {
    SIGNALS, RENDERER
}

class Sink {
    public final Map entries = new java.util.HashMap();
}

interface Recorder {
    void onFailure(Stage stage, String task, Throwable error);

    void onSuccess(String task, Stage stage);

    void onStart(String task, Stage stage);

    void onEvent(String event);
}

class RendererHost {
    public Object listener;
}

interface RendererListener {
}

interface LoadListener {
}

abstract class RendererCallbackStub {
    public abstract void attach(com.google.android.gms.dynamic.IObjectWrapper remote, LoadListener listener);

    public abstract void setEnabled(boolean enabled);

    public abstract void setListener(RendererListener listener);

    public abstract client.CallbackTarget getTarget();

    public abstract client.StatusInfo getInfo();

    public abstract void register(client.ClientCallback callback);
}

class ReporterHost {
    public Executor executor;
    public Context context;
}

class ReporterTask implements Runnable {
    ReporterTask(CrashReporter reporter, int kind) {
    }

    @Override
    public void run() {
    }
}

class LogClient {
}

interface SignalCallback {
    void onSignalReady(String signal);

    void postSignalToWebView(Bundle bundle, String a, String b);
}

abstract class TableHandler {
    public final ConfigTable table;
    public final int index;

    TableHandler(ConfigTable table, int index) {
        this.table = table;
        this.index = index;
    }
}

final class PrimaryHandler extends TableHandler {
    PrimaryHandler(ConfigTable table, int index) {
        super(table, index);
    }
}

final class SecondaryHandler extends TableHandler {
    SecondaryHandler(ConfigTable table, int index) {
        super(table, index);
    }
}
