/*
 * Wraps an InputConnection so that content committed by the keyboard, such as an image, goes to a
 * listener first. On API 25 or later, non-null content is wrapped as an InputContentInfoWrapper
 * inside a DragHelper; otherwise the listener gets null. A true result ends the commit, and false
 * forwards it to the wrapped connection.
 */
package app.ime;

import app.callback.ContentCommitListener;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {

    public final ContentCommitListener callback;

    public CommitContentConnection(InputConnection target, ContentCommitListener callback) {
        // Passing false makes the target fixed, so setTarget cannot replace it.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        DragHelper contentInfo;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            contentInfo = new DragHelper(new InputContentInfoWrapper(inputContentInfo), 0);
        } else {
            contentInfo = null;
        }
        if (this.callback.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
