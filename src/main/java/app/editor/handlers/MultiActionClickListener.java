/*
 * One click listener shared by many screens, where the action code decides what the target is and
 * what a click does. Codes 0 to 3 send back navigation to four activities, and 4 manages the
 * gallery's back stack. Code 5 flips a ModeSwitcher between modes 1 and 2, 6 drives a
 * DialogController's buttons, 7 ends an ActionMode, and any other code collapses a Toolbar's
 * action view. The target must have the type its code expects, or the cast throws
 * ClassCastException.
 */
package app.editor.handlers;

import android.os.Message;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.dialogs.DialogController;
import app.toggle.ModeSwitcher;

import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage;
import com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        switch (this.action) {
            case 0:
                // Back button on My Creations screen
                ((MyCreationActivity) target).onBackPressed();
                return;
            case 1:
                // Back button on Save/Share screen
                ((SaveShareimage) target).onBackPressed();
                return;
            // Search results go through a static goBack helper instead of onBackPressed.
            case 2:
                // Back button on Search Result screen
                SearchResultActivity.goBack((SearchResultActivity) target);
                return;
            case 3:
                // Back button on All Suits screen
                ((SuitListActivity) target).onBackPressed();
                return;
            case 4:
                // Back button on gallery screen: pop the back stack if there is one, else close
                GalleryView galleryView = (GalleryView) target;
                FragmentManager fragmentStack = galleryView.getSupportFragmentManager();
                // popBackStack reverses the latest fragment transaction, which happens
                // asynchronously, and the shared static title is reset to its default text.
                i = fragmentStack.getBackStackEntryCount();
                if (i > 0) {
                    fragmentStack.popBackStack();
                    GalleryView.titleView.setText("Select Photos");
                    return;
                }
                // With an empty stack, that is a count of 0, the whole gallery screen closes.
                galleryView.finish();
                return;
            case 5:
                // Toggle between modes 1 and 2
                ModeSwitcher switcher = (ModeSwitcher) target;
                int mode = switcher.mode;
                // A mode other than 1 or 2 is left unchanged.
                if (mode == 2) {
                    switcher.setMode(1);
                    return;
                } else if (mode == 1) {
                    switcher.setMode(2);
                    return;
                } else {
                    return;
                }
            case 6:
                // Dialog buttons: send the clicked button's message, then request dismissal
                DialogController controller = (DialogController) target;
                // Message.obtain copies the stored message, so the template stays usable for later
                // clicks even though sending a message recycles it.
                Message message = null;
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                // A view that matches no button, or a button that has no message, sends nothing
                // here.
                if (message != null) {
                    message.sendToTarget();
                }
                // Message 1, carrying the dialog interface, goes to the controller's handler after
                // any button message, whichever view was clicked.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 7:
                ((ActionMode) target).finish();
                return;
            default:
                // Toolbar button that collapses the expanded action view
                Toolbar toolbar = (Toolbar) target;
                // With no expanded item, the click has no effect.
                toolbar.collapseActionView();
                return;
        }
    }
}
