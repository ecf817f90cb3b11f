/*
 * Maps a kind code to one TransitionListener callback in notifyListener, and implements task
 * completion as a callback that does nothing.
 */
package app.editor.handlers;

import app.shared.SharedCallback;
import app.transition.ListenerNotification;

import androidx.transition.Transition;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SaveShareCallback implements OnCompleteListener, SharedCallback, ListenerNotification {
    public final int kind;

    public SaveShareCallback(int kind) {
        this.kind = kind;
    }

    // Forwards to the listener method chosen by kind
    @Override
    public void notifyListener(Transition.TransitionListener listener, Transition transition) {
        // For example, kind 6 calls onTransitionCancel. Kinds 4 to 7 pick start, end, cancel and
        // pause, and any other value, including 0, calls onTransitionResume.
        switch (kind) {
            case 4:
                listener.onTransitionStart(transition);
                return;
            case 5:
                listener.onTransitionEnd(transition);
                return;
            case 6:
                listener.onTransitionCancel(transition);
                return;
            case 7:
                listener.onTransitionPause(transition);
                return;
            default:
                listener.onTransitionResume(transition);
                return;
        }
    }

    /**
     * The task is ignored whether it succeeded or failed.
     */
    @Override
    public void onComplete(Task task) {
    }
}
