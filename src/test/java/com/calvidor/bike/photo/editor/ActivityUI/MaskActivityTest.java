/*
 * Robolectric tests of the mask screen, opened with a picPath extra and run with native graphics
 * so bitmaps hold real pixel data. The first writes a solid blue 200×200 photo, taps Done and
 * polls until the activity finishes, then checks the static cachedBitmap and isInitialized. The
 * second holds AsyncTask's serial executor with a latch so jobs queued behind it wait, then checks
 * that a second screen's Done shows a progress dialog owned by that screen.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Mask job: Done masks the photo with the chosen shape and crops it to the shape. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskActivityTest {

    @Test
    public void doneStoresTheMaskedCroppedPhoto() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Blue 200 is the value the centre check compares against 150.
        bitmap.eraseColor(Color.rgb(30, 60, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared so a bitmap left by another test cannot satisfy the assertions.
        MaskActivity.cachedBitmap = null;
        Intent intent = new Intent().putExtra("picPath", photo.getPath());
        MaskActivity activity = Robolectric.buildActivity(MaskActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.optionList.getAdapter().getItemCount());
        // Read before Done so the cropped result can be compared with the canvas width.
        int canvasWidth = activity.maskLayout.getWidth();

        activity.doneLayout.performClick();
        // At most 200 × 25 ms, about 5 s of polling; each round idles the main looper so results
        // posted from the background run.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Bitmap result = MaskActivity.cachedBitmap;
        assertTrue(MaskActivity.isInitialized);
        // Cropping to the shape makes the result narrower than the canvas.
        assertTrue(result.getWidth() < canvasWidth);
        // The top-left corner lies outside the shape, so it must be transparent.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // The centre keeps the photo: fully opaque and strongly blue.
        assertEquals(255, Color.alpha(centre));
        assertTrue(Color.blue(centre) > 150);
    }

    @Test
    public void screenOpenedAgainShowsItsOwnProgressDialog() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("picPath", photo.getPath());
        CountDownLatch busy = new CountDownLatch(1); // the first screen's job is still waiting
        // execute(Runnable) uses the serial executor, so this waiting task keeps later AsyncTask
        // work queued.
        AsyncTask.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
            }
        });
        ActivityController<MaskActivity> first = Robolectric.buildActivity(MaskActivity.class, intent).setup();
        MaskActivity again;
        try {
            first.get().doneLayout.performClick();
            // The first screen goes to the background while its job is still waiting.
            first.pause().stop();
            again = Robolectric.buildActivity(MaskActivity.class, intent).setup().get();
            again.doneLayout.performClick();
            // The dialog must belong to the second screen, not the stopped first one.
            assertSame(again, ShadowDialog.getLatestDialog().getOwnerActivity());
        } finally {
            // Released in finally so a failed assertion cannot leave the executor blocked for
            // later tests.
            busy.countDown();
        }
        // Waits for the second job to finish so it does not spill into the next test.
        for (int i = 0; i < 200 && !again.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
