package app.dialogs;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Declaration for AppCompat's internal AlertController: the dialog's three buttons, the message
 * each one sends, the handler that dismisses the dialog, and the dialog itself (dialogInterface).
 */
public class DialogController {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialogInterface;
}
