package app.callback;

import android.os.Bundle;

import app.ime.DragHelper;

/**
 * Declaration standing for androidx.core's InputConnectionCompat.OnCommitContentListener, whose
 * InputContentInfoCompat argument is the merged app.ime.DragHelper here. Only the called member.
 */
public interface ContentCommitListener {
    boolean onCommitContent(DragHelper inputContentInfo, int flags, Bundle opts);
}
