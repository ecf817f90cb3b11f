package app.dispatch;

/** Stand-in for the Mobile Ads SDK's signal dispatcher: its id, web-view holder and callback. */
public class Dispatcher {
    public Object id;
    public Object holder;

    public void onSignal(String signal) {
    }
}
