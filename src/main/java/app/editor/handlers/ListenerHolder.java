/*
 * Back-press callback whose behaviour depends on which constructor built it. Only the
 * FrontActivity form reacts to a back press: it builds an exit dialog and wires the yes and rate
 * buttons to ExitOrRateClickListener actions 0 and 1. The other forms store a target and an
 * enabled flag, and their back presses do nothing here.
 */
package app.editor.handlers;

import android.app.Dialog;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import app.functions.StateCallback;
import app.navigation.NavigationHost;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;
import com.calvidor.bike.photo.editor.R;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * type records which constructor set target: 0 for FrontActivity, 1 for NavigationHost, 2 for
 * FragmentManager. For FrontActivity a back press asks whether to exit (or rate the app).
 */
public final class ListenerHolder extends OnBackPressedCallback {

    public StateCallback listener;
    public int type;
    public Object target;
    public boolean enabled;

    public final CopyOnWriteArrayList listeners;

    public ListenerHolder(boolean enabled) {
        // super(enabled) decides whether the dispatcher calls this callback at all. The field only
        // copies the starting value.
        super(enabled);
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public ListenerHolder(FrontActivity frontActivity) {
        this(true);
        this.type = 0;
        this.target = frontActivity;
    }

    public ListenerHolder(boolean enabled, NavigationHost host) {
        this(enabled);
        this.type = 1;
        this.target = host;
    }

    public ListenerHolder(FragmentManager fragmentStack) {
        // Starts disabled, so the dispatcher passes back presses by until the callback is enabled.
        this(false);
        this.type = 2;
        this.target = fragmentStack;
    }

    @Override
    public void handleOnBackPressed() {
        if (type == 0) {
            FrontActivity activity = (FrontActivity) target;
            // Each back press builds and shows a new dialog.
            Dialog dialog = new Dialog(activity, 2131886835);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.findViewById(R.id.exit_yes).setOnClickListener(new ExitOrRateClickListener(activity, dialog, 0));
            dialog.findViewById(R.id.exit_rate).setOnClickListener(new ExitOrRateClickListener(activity, dialog, 1));
            dialog.show();
        }
    }

}
