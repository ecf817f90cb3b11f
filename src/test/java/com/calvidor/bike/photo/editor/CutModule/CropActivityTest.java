/*
 * Tests the eraser screen on a 100 by 100 face whose left half is red and right half blue. Each
 * tool is picked by its button id, and strokes are given in bitmap coordinates and mapped into
 * view coordinates. Results are read from the activity's working bitmap. The second test takes the
 * screen through a full stop and restart before Done, and checks the result keeps its width. Both
 * tests hand the face in through the static Util.FaceBitmap and read the result back from it.
 */
package com.calvidor.bike.photo.editor.CutModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Eraser job: each tool changes the pixels under the finger; undo/redo; Done hands the result back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    private static final int RED = Color.RED, BLUE = Color.BLUE;
    /**
     * Set by each test before any helper runs, since the helpers all read it.
     */
    private CropActivity activity;

    @Test
    public void toolsEditPixelsAndDoneReturnsTheResult() {
        Bitmap face = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // Columns 0 to 49 are red and 50 to 99 blue.
                face.setPixel(x, y, x < 50 ? RED : BLUE);
            }
        }
        Util.FaceBitmap = face;
        activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.widthSeekBar.setProgress(0); // the brush right under the finger

        click(R.id.rotateTool); // erase
        stroke(10, 20, 90, 20);
        // Zero is fully transparent; (30, 20) lies on the stroke from (10, 20) to (90, 20).
        assertEquals(0, pixel(30, 20));
        click(R.id.undoStep);
        assertEquals(RED, pixel(30, 20));
        // The erase comes back after the undo, so this button redoes the undone stroke.
        click(R.id.clearStep);
        assertEquals(0, pixel(30, 20));
        click(R.id.saveTool); // restore washes the erased pixels green
        assertNotEquals(0, pixel(30, 20));
        click(R.id.eraserDone); // and the lasso takes the wash away
        assertEquals(0, pixel(30, 20));

        click(R.id.saveTool); // restore
        stroke(10, 20, 90, 20);
        // Restoring along the same line brings back the original red.
        assertEquals(RED, pixel(30, 20));

        click(R.id.eraserTool); // auto erase of the blue area
        // A stroke with one point is just a down and an up; a tap on the blue half clears blue at
        // (75, 80) but leaves red at (25, 80).
        stroke(75, 80, 75, 80);
        assertEquals(0, pixel(75, 80));
        assertEquals(RED, pixel(25, 80));
        // Moves the looper clock 200 ms so delayed tasks run before the progress bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

        click(R.id.eraserDone); // lasso: keep only a rectangle of red
        // The corners (10, 50), (40, 50), (40, 90) and (10, 90) trace a rectangle; (25, 70) lies
        // inside it and is kept, while (5, 5) lies outside and is cleared.
        stroke(10, 50, 40, 50, 40, 90, 10, 90);
        assertEquals(0, pixel(5, 5));
        assertEquals(RED, pixel(25, 70));

        click(R.id.clearTool); // Done
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Done writes the edited pixels back into the static face bitmap.
        assertEquals(RED, Util.FaceBitmap.getPixel(25, 70));
        assertEquals(0, Util.FaceBitmap.getPixel(5, 5));
    }

    @Test
    public void doneAfterLeavingAndComingBackKeepsTheFullSize() {
        // A blank 600 by 300 face; only its width is checked.
        Util.FaceBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        ActivityController<CropActivity> screen = Robolectric.buildActivity(CropActivity.class).setup();
        activity = screen.get();
        // A full pause, stop, restart, start and resume cycle before Done is pressed.
        screen.pause().stop().restart().start().resume();
        click(R.id.clearTool); // Done
        assertEquals(600, Util.FaceBitmap.getWidth());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int pixel(int x, int y) {
        // Reads in bitmap coordinates, the same space the strokes are given in.
        return activity.workBitmap.getPixel(x, y);
    }

    /** A finger path through the given bitmap points: down at the first, up at the last. */
    private void stroke(float... xy) {
        // Every event of the stroke shares one timestamp.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            float[] p = {xy[i], xy[i + 1]};
            // The image matrix turns a bitmap point into view coordinates, so a stroke hits the
            // same pixels whatever scale the view fits the image at.
            activity.touchImageView.getImageMatrix().mapPoints(p);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            activity.touchImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1], 0));
            // The last pair also gets an up at the same spot, so a single pair yields a down and
            // then an up.
            if (i == xy.length - 2) {
                activity.touchImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0], p[1], 0));
            }
        }
        // Runs the work the touches posted before the pixels are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
