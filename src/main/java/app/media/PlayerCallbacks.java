/*
 * Declares thirteen callbacks that a player-side component implements. They report state changes,
 * events, requests with their commands, IO errors, data and load results for a request, format
 * start and completion, messages, counts, frames, retries and a final finish.
 */
package app.media;

import java.io.IOException;

import app.command.BaseCommand;
import app.load.LoadResult;

public interface PlayerCallbacks {
    public void onStateChanged(int state);

    public void onEvent(PlayerEvent event);

    public void onRequest(PlayerRequest request, BaseCommand command);

    public void onError(IOException error);

    public void onData(DataRequest dataSpec, int position, long length);

    public void onComplete(Format format);

    public void onStarted(Format format);

    public void onMessage(PlayerMessage message);

    public void onCount(int bytesLoaded);

    public void onFrame(FrameInfo frameInfo);

    public void onResult(DataRequest request, LoadResult result);

    public void onRetry(int multiPeriodIndex);

    public void onFinished();
}
