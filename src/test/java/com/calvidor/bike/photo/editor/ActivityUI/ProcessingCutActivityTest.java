/*
 * Robolectric test, with native graphics, of the cut screen. The photo path is put into the static
 * SharedState.selectedPaths, Util.FaceBitmap is cleared, and the activity is polled until it
 * finishes. The test then expects RESULT_OK and a FaceBitmap with the photo's 40×30 size and
 * colour.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import state.SharedState;

/** Cut job: the selected photo is loaded, segmented, and the cut-out is handed back with OK. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessingCutActivityTest {

    @Test
    public void selectedPhotoBecomesTheCutOut() throws Exception {
        File photo = File.createTempFile("person", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared first so this photo is the only one selected.
        SharedState.selectedPaths.clear();
        SharedState.selectedPaths.add(photo.getPath());
        // Set to null so a bitmap from an earlier test cannot pass the checks.
        Util.FaceBitmap = null;

        ActivityController<ProcessingCutActivity> controller = Robolectric.buildActivity(ProcessingCutActivity.class).setup();
        ProcessingCutActivity activity = controller.get();
        // Up to 200 rounds of 25 ms; each round idles the main looper so the finished job's
        // callback runs.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(40, Util.FaceBitmap.getWidth());
        assertEquals(30, Util.FaceBitmap.getHeight());
        // (20, 15) is the centre of the 40×30 photo.
        assertEquals(Color.rgb(200, 120, 40), Util.FaceBitmap.getPixel(20, 15));
    }
}
