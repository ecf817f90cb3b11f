/*
 * Drives the suit editor end to end under Robolectric with native graphics, so pixels and PNG
 * output are real. The test seeds the static Util fields the activity reads, then builds it. It
 * moves and scales the face sticker with touch events sent straight to the view, then swaps the
 * suit from the strip. It adds a text through the dialog and checks the tab and panel switching,
 * then adds a sticker. Finally it saves and checks the file SaveShareimage receives. The canvas
 * size is captured after the face is scaled, and the later steps check it stays the same, down to
 * the PNG's dimensions.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.editor.handlers.ActionClickListener;

/** Suit job 2: face placed in the suit, text and sticker added, another suit, saved as PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitEditorActivityTest {

    /**
     * Sends one single-pointer event directly to the view, with the down time and event time both
     * set to now, so parent hit testing is skipped; recycle returns the event to the pool after
     * dispatch.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void faceInSuitWithTextAndStickerIsSavedAsPng() throws Exception {
        // The instance is discarded, so only the effects of its constructor on the application
        // count.
        new AppUtil(RuntimeEnvironment.getApplication());
        Bitmap face = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(230, 180, 150));
        // These statics are read when the activity is created, so they must be set before
        // buildActivity; they are set explicitly because static fields keep whatever earlier code
        // left in them.
        Util.FaceBitmap = face;
        Util.SuitBGClickNum = 0;
        Util.BGClickNum = 0;
        SuitEditorActivity activity = Robolectric.buildActivity(SuitEditorActivity.class).setup().get();
        // Runs the tasks setup posted to the main looper so the sticker and canvas are in place
        // before they are measured.
        shadowOf(Looper.getMainLooper()).idle();

        // the face: moved by a drag, then scaled up by its corner handle
        View root = activity.getWindow().getDecorView();
        // The sticker bitmap is 40 pixels wider than the face: 60 becomes 100.
        assertEquals(face.getWidth() + 40, activity.faceSticker.bitmap.getWidth());
        float[] before = new float[9];
        activity.faceSticker.matrix.getValues(before);
        // Matrix values 0, 2 and 5 are the x scale and the x and y translation, so the drawn side
        // is scale times bitmap width; a 1.5 scale on 100 pixels gives 150.
        float side = before[0] * activity.faceSticker.bitmap.getWidth();
        // The drag starts at the centre of the drawn square and ends 40 right and 20 down, so the
        // translation must shift by the same amounts, within half a pixel.
        touch(activity.faceSticker, MotionEvent.ACTION_DOWN, before[2] + side / 2, before[5] + side / 2);
        touch(activity.faceSticker, MotionEvent.ACTION_MOVE, before[2] + side / 2 + 40, before[5] + side / 2 + 20);
        touch(activity.faceSticker, MotionEvent.ACTION_UP, before[2] + side / 2 + 40, before[5] + side / 2 + 20);
        float[] moved = new float[9];
        activity.faceSticker.matrix.getValues(moved);
        assertEquals(before[2] + 40, moved[2], 0.5f);
        assertEquals(before[5] + 20, moved[5], 0.5f);
        // A full draw pass over the window after the move and before the corner is touched; the
        // bitmap is thrown away, and only the pass itself matters.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // The bottom-right corner of the moved square; side still holds because a plain drag
        // leaves the scale unchanged.
        float cornerX = moved[2] + side;
        float cornerY = moved[5] + side;
        touch(activity.faceSticker, MotionEvent.ACTION_DOWN, cornerX, cornerY);
        touch(activity.faceSticker, MotionEvent.ACTION_MOVE, cornerX + 20, cornerY + 20);
        touch(activity.faceSticker, MotionEvent.ACTION_UP, cornerX + 20, cornerY + 20);
        float[] scaled = new float[9];
        activity.faceSticker.matrix.getValues(scaled);
        // Pulling the corner outward by 20 pixels on each axis must raise the scale by more than
        // ten percent.
        assertTrue(scaled[0] > moved[0] * 1.1f);
        // Recorded after scaling; the later layout check and the saved PNG must both match these
        // values.
        int width = SuitEditorActivity.stickerView.getWidth(), height = SuitEditorActivity.stickerView.getHeight();

        // another suit from the strip
        RecyclerView strip = activity.findViewById(R.id.suit_strip);
        // The third child of the strip, which setup must already have laid out.
        strip.getChildAt(2).findViewById(R.id.item_image).performClick();
        Bitmap suit = ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap();
        // The suit's bottom-centre pixel with its alpha forced to opaque, so only the colour is
        // compared: 0x80145A28 becomes 0xFF145A28, which equals rgb(20, 90, 40).
        assertEquals(Color.rgb(20, 90, 40), suit.getPixel(suit.getWidth() / 2, suit.getHeight() - 1) & 0xFFFFFF | 0xFF000000);

        // a text
        activity.findViewById(R.id.suit_tool_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own layout: its first child is the text field, and the second child of its
        // next child is the button that confirms the text.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText("Hi there");
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(1, activity.textItems.size());
        assertEquals("Hi there", activity.textItems.get(0).text);
        // The text item must also be registered in the shared sticker view's list.
        assertTrue(SuitEditorActivity.stickerView.stickers.contains(activity.textItems.get(0)));
        // its tabs: the tapped one alone is lit, and its panel shows
        int[] tabs = {R.id.suit_tab_style, R.id.suit_tab_font, R.id.suit_tab_color};
        // Panels are listed in the same order as the tabs, so index i pairs each tab with its
        // panel.
        View[] panels = {activity.seekPanel, activity.optionsRecycler, activity.colorGrid};
        for (int tapped = 0; tapped < tabs.length; tapped++) {
            activity.findViewById(tabs[tapped]).performClick();
            assertEquals(View.VISIBLE, panels[tapped].getVisibility());
            for (int i = 0; i < tabs.length; i++) {
                // Exactly one tab, the tapped one, may read as lit on each pass.
                assertEquals(i == tapped, BikeEditorActivityTest.lit(activity.findViewById(tabs[i])));
            }
        }

        // a sticker
        activity.findViewById(R.id.suit_tool_sticker).performClick();
        // The adapter's click listener is invoked directly with a null view.
        new ActionClickListener(0, 11, activity.stickerAdapter).onClick(null);
        assertEquals(1, activity.stickerViews.size());
        assertNotNull(activity.stickerViews.get(0).bitmap);
        // the text panel and the sticker strip lie over the canvas: it keeps the size the face was fitted at
        BikeEditorActivityTest.layout(root);
        assertEquals(View.VISIBLE, activity.editPanel.getVisibility());
        // Compared with the height captured before the panels were shown.
        assertEquals(height, SuitEditorActivity.stickerView.getHeight());

        // saved as PNG and shown
        activity.findViewById(R.id.suit_save).performClick();
        Intent shown = null;
        // At most 200 rounds of 20 ms, about four seconds: the sleep lets work off the main thread
        // advance, and idle runs whatever it posts back.
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(activity).getNextStartedActivity();
        }
        // If nothing started in time, shown is still null and this line fails.
        assertEquals(SaveShareimage.class.getName(), shown.getComponent().getClassName());
        File saved = new File(shown.getStringExtra("link_save_bitmap"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // A PNG file starts with the byte 0x89 followed by "PNG"; the first two bytes are checked.
        assertEquals((byte) 0x89, head[0]);
        assertEquals('P', head[1]);
        try (FileInputStream in = new FileInputStream(saved)) {
            Bitmap png = BitmapFactory.decodeStream(in);
            // The saved image has the canvas size captured after scaling, not the suit's or the
            // face's size.
            assertEquals(width, png.getWidth());
            assertEquals(height, png.getHeight());
        }
    }
}
