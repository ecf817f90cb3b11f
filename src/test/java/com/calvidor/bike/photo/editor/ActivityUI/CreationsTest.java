/*
 * Robolectric tests that drive the creations grid, the single-picture viewer and the save/share
 * screen against PNG pictures written into the app's creations folder before each test. Setup
 * points external storage at a root for this test, empties FileProvider's cached roots so content
 * URIs resolve against that root, and resets the ad network and promo list, which are statics and
 * would otherwise carry over between tests. Four picture slots are prepared but only three files
 * are written, so the grid test can add the fourth later and check that a resume picks it up.
 * uriOf builds the content URI that the share assertions expect.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ads.AppInfo;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.R;

import config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My creations, the creation viewer and the save/share screen, over three saved pictures. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Slots 0 to 2 are written in setup; slot 3 is written only by the grid test, so its file does
     * not exist before that.
     */
    private final File[] pics = new File[4];

    @Before
    public void savePictures() throws Exception {
        // The instance is not kept; it is created only for what its constructor sets up before
        // getCreationsPath is used below.
        new AppUtil(ctx);
        // Robolectric's shared storage root lies beside its public folders; FileProvider caches the
        // root of the first test, and each test has its own.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is a private static field, so setAccessible is needed, and get(null) reads it
        // without an instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Empty network and no promo items give every test a known start; only the banner test
        // sets them.
        AppConfig.adNetwork = "";
        SplashActivity.adItems.clear();
        for (int i = 0; i < 4; i++) {
            // Files are named 0bike_img.png to 3bike_img.png in the creations folder.
            pics[i] = new File(AppUtil.getCreationsPath(), i + "bike_img.png");
            // Index 3 is skipped so the grid starts with exactly three files.
            if (i < 3) {
                write(pics[i]);
            }
        }
    }

    /** A noisy picture, so that it is over the grid's 1 KB minimum. */
    private static void write(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Seeded from the file name's hash, so each picture's noise repeats across runs but
        // differs between the four files.
        Random random = new Random(file.getName().hashCode());
        // 1600 is 40 × 40; i % 40 is the column and i / 40 the row, so i = 41 sets pixel (1, 1).
        for (int i = 0; i < 1600; i++) {
            // OR with 0xFF000000 forces full alpha, so no random colour is transparent.
            bitmap.setPixel(i % 40, i / 40, random.nextInt() | 0xFF000000);
        }
        // Try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Uri uriOf(String path) {
        // The authority is the package name plus ".provider"; it has to equal the authority the
        // screens use, or the URI equality checks below fail.
        return FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", new File(path));
    }

    @Test
    public void gridListsCreationsRescansAndOpensTapped() throws Exception {
        // setup() takes the activity through create, start and resume.
        ActivityController<MyCreationActivity> c = Robolectric.buildActivity(MyCreationActivity.class).setup();
        MyCreationActivity a = c.get();
        assertEquals(3, a.gridView.getAdapter().getCount());
        // The fourth file is written while the screen is open; pausing and resuming checks that
        // the list is rebuilt on resume, moving the count from 3 to 4.
        write(pics[3]);
        c.pause().resume();
        assertEquals(4, a.gridView.getAdapter().getCount());
        // Taps position 2; the expected id extra equals the tapped position.
        a.gridView.performItemClick(null, 2, 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", -1));
    }

    @Test
    public void viewerSharesAndDeletesShownPicture() {
        // Built first so the static MyCreationActivity.imagePaths list, read below, is filled
        // before the viewer opens.
        Robolectric.buildActivity(MyCreationActivity.class).setup();
        // id 1 asks for the second picture, and the pager is expected to start on it.
        Intent open = new Intent(ctx, SingleViewActivity.class).putExtra("id", 1);
        SingleViewActivity v = Robolectric.buildActivity(SingleViewActivity.class, open).setup().get();
        assertEquals(1, v.viewPager.getCurrentItem());
        String shown = (String) MyCreationActivity.imagePaths.get(1);
        // btn_more is expected to start an ACTION_SEND carrying the provider URI of the picture on
        // screen.
        v.findViewById(R.id.btn_more).performClick();
        Intent send = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uriOf(shown), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // No app is installed under Robolectric, so the toast text is checked exactly as the
        // screen produces it.
        v.findViewById(R.id.btn_instagram).performClick();
        assertEquals("WA not Installed", ShadowToast.getTextOfLatestToast());

        // img_back is expected to open the delete confirmation dialog.
        v.findViewById(R.id.img_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming should remove the file, drop the pager from 3 pages to 2 and close the
        // dialog.
        dialog.findViewById(R.id.delete_confirm).performClick();
        assertFalse(new File(shown).exists());
        assertEquals(2, v.pagerAdapter.getCount());
        assertEquals(2, v.viewPager.getChildCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveShareShowsSharesAndAsksForReview() {
        // link_save_bitmap carries the path of the first written picture.
        Intent open = new Intent(ctx, SaveShareimage.class).putExtra("link_save_bitmap", pics[0].getPath());
        SaveShareimage s = Robolectric.buildActivity(SaveShareimage.class, open).setup().get();
        assertNotNull(((BitmapDrawable) s.imageView.getDrawable()).getBitmap());
        assertEquals(pics[0].getPath(), s.pathText.getText().toString());
        s.shareButton.performClick();
        // Share starts a chooser, so the send intent itself sits in EXTRA_INTENT.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uriOf(pics[0].getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so the Facebook button is expected to fall back to a toast.
        shadowOf(s.getApplication()).checkActivities(true);
        s.facebookButton.performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        // The click is also expected to request an in-app review, seen through the PlayCore log
        // tag.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").toString().contains("requestInAppReview"));
    }

    @Test
    public void bannersFallBackToHousePromo() {
        // One promo app so the fallback banner has a known title to show.
        AppInfo promo = new AppInfo();
        promo.appName = "Other app";
        SplashActivity.adItems.add(promo);
        // With the custom network, the promo card itself is the banner.
        AppConfig.adNetwork = "custom";
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.customLayout.getVisibility());
        assertEquals("Other app", a.titleText.getText().toString());

        // Google: no banner loads here, so each screen shows the promo instead.
        AppConfig.adNetwork = "google";
        a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        Intent open = new Intent(ctx, SaveShareimage.class).putExtra("link_save_bitmap", pics[0].getPath());
        SaveShareimage s = Robolectric.buildActivity(SaveShareimage.class, open).setup().get();
        // Runs work posted to the main looper during setup before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.customLayout.getVisibility());
        assertEquals("Other app", a.titleText.getText().toString());
        // The hint is hidden once the promo fills the banner slot.
        assertEquals(View.GONE, s.hintText.getVisibility());
        assertEquals("Other app", s.bannerTitle.getText().toString());
    }
}
