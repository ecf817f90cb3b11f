/*
 * Robolectric tests of the home screen, built fresh before each test: its three tiles, its options
 * menu and its back-press dialog. open taps a tile and, when the first activity started is
 * Dexter's permission activity, grants the screen's permissions array and runs that activity so
 * the permission callback can start the tile's own target, which is then returned. The menu and
 * back tests compare against the store URI built from the package name.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its tiles behind the photo permission, its menu, and back (exit or rate). */
@RunWith(RobolectricTestRunner.class)
public class FrontActivityTest {

    private FrontActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(FrontActivity.class).setup().get();
    }

    /** Taps a tile; when Dexter asks for photo access, the user allows it. */
    private Intent open(int id) {
        home.findViewById(id).performClick();
        // Runs posted main-looper work so a start caused by the click is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next.getComponent().getClassName().equals("com.karumi.dexter.DexterActivity")) {
            // Permissions are granted before the Dexter activity runs, so its check finds them
            // allowed.
            shadowOf(home.getApplication()).grantPermissions(home.permissions);
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // The next started activity is the tile's own screen.
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void tilesAskForPhotoAccessThenOpenTheirScreens() {
        Intent gallery = open(R.id.bar1);
        assertEquals(GalleryView.class.getName(), gallery.getComponent().getClassName());
        // Default 0 makes a missing extra fail; the gallery tile is expected to send 3.
        assertEquals(3, gallery.getIntExtra("fromsticker", 0));
        assertEquals(SuitListActivity.class.getName(), open(R.id.bar2).getComponent().getClassName());
        assertEquals(MyCreationActivity.class.getName(), open(R.id.bar3).getComponent().getClassName());
    }

    @Test
    public void menuOpensStoreAndPrivacyPolicy() {
        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clickMenuItem(R.id.action_privacy);
        // The privacy link is only checked to be an https address.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://"));
    }

    @Test
    public void backAsksToExitOrRate() {
        // Back goes through the dispatcher so registered back callbacks handle it.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_rate).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // A second back press opens a new dialog, since the rate choice has already used the
        // first.
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
