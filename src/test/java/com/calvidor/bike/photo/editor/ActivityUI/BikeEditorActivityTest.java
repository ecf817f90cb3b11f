/*
 * Drives BikeEditorActivity under Robolectric with native graphics, one test per job. The jobs are
 * placing and moving the cut-out person, backgrounds from the phone, the app gallery, an effect or
 * an online search, filters, stickers, text styling, adjustments and saving. Each test starts from
 * a fresh editor whose person is a solid green 40 by 60 bitmap. The helpers stand in for the
 * framework: idle and settle pump the main looper, layout forces a pass, touch and fingers
 * dispatch synthetic MotionEvents, and canvas and lit render views to bitmaps so results can be
 * checked by pixel colour.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.CutModule.CropActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Fabric;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.gesture.scale.ScaleRotateTouchListener;
import searchserver.ImageSearchServer;
import textitems.TextItem;

/** The bike editor's jobs, each run from its own buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BikeEditorActivityTest {
    /**
     * The person's colour differs from every background used, so a single pixel tells person from
     * background.
     */
    private static final int PERSON = Color.rgb(20, 200, 40);
    private BikeEditorActivity editor;

    @Before
    public void openEditor() {
        // Set before the activity is built, because the editor takes its person from this static
        // field.
        Util.FaceBitmap = solid(40, 60, PERSON);
        editor = Robolectric.buildActivity(BikeEditorActivity.class,
                new Intent().putExtra("limit_number", 1)).setup().get();
        idle();
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so any sampled point has exactly that colour.
        b.eraseColor(color);
        return b;
    }

    static File png(File file, int w, int h, int color) throws Exception {
        // Creates any missing folders, which the nested paths of the search and effect tests need.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded file keeps the exact colour the tests compare
            // against.
            solid(w, h, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        // Ten steps of 50 ms move the main looper's clock on by half a second, running delayed
        // posts as well as ready messages.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets background tasks (AsyncTask, HTTP) finish and their results reach the main thread. */
    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, each with 25 ms of real sleep plus a looper pump, which gives
        // background work about 5 s before the assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void layout(View v) {
        // Re-measures at the view's current size with EXACTLY specs, so changes made by the editor
        // are laid out without changing the screen size.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    void click(int id) {
        // performClick runs the click listener directly, bypassing touch dispatch and whatever
        // lies on top.
        editor.findViewById(id).performClick();
        idle();
    }

    /** The canvas as drawn on the screen. */
    static Bitmap canvas() {
        View v = BikeEditorActivity.stickerView;
        // Lays out the whole window first, so the canvas has its current size and its children are
        // in place.
        layout(v.getRootView());
        // The bitmap takes the canvas view's own size, so the result's width and height show the
        // canvas size.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Whether a tab's shape is drawn in the selected orange. */
    static boolean lit(View tab) {
        layout(tab.getRootView());
        Bitmap b = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(b));
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only an exact match with 0xFF9800 counts, so anti-aliased edge pixels do not
                // light a tab.
                if (b.getPixel(x, y) == Color.rgb(0xFF, 0x98, 0x00)) {
                    return true;
                }
            }
        }
        return false;
    }

    int backgroundPixel() {
        // Reads the top-left pixel of the background ImageView's bitmap rather than the drawn
        // screen, so view scaling does not affect it.
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap().getPixel(0, 0);
    }

    void galleryBackground(int color) throws Exception {
        click(R.id.btn_bg_gallery);
        // The button must start GalleryView; the test then answers as that screen would.
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryView.class.getName(), asked.getComponent().getClassName());
        File file = png(new File(editor.getCacheDir(), "bg" + color + ".png"), 90, 60, color);
        // Result code 2 with a path extra is the answer the editor takes from the gallery screen.
        shadowOf(editor).receiveResult(asked, 2, new Intent().putExtra("path", file.getPath()));
        // The picture arrives asynchronously, so settle waits until the new colour is in the
        // background.
        settle(() -> editor.backgroundImage.getDrawable() instanceof BitmapDrawable && backgroundPixel() == color);
        idle();
        // Lays out the window again, so later touches and drawings use the layout for the new
        // background.
        layout(editor.getWindow().getDecorView());
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both now; the tests send DOWN,
        // MOVE and UP in turn.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Two fingers span apart on a row through (x, y); ACTION_DOWN puts down the first alone. */
    static void fingers(View v, int action, float x, float y, float span) {
        // A pointer-down or move event must carry both pointers, while the first ACTION_DOWN
        // carries only one.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // The pointers sit span/2 left and right of x. For example, x 100 and span 50 put them
            // at 75 and 125.
            at[i].x = x + (i == 0 ? -span : span) / 2;
            at[i].y = y;
        }
        long t = SystemClock.uptimeMillis();
        // After the pointers come meta state, buttons, x and y precision 1, then device, edge
        // flags, source and flags, all 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static RectF box(BikeEditorActivity editor) {
        // Maps the person bitmap's own box through iconView's matrix, giving where the person lies
        // on the canvas.
        RectF r = new RectF(0, 0, editor.iconView.bitmap.getWidth(), editor.iconView.bitmap.getHeight());
        editor.iconView.matrix.mapRect(r);
        return r;
    }

    @Test
    public void personOnBackgroundMovesAndScales() throws Exception {
        galleryBackground(Color.BLUE);
        RectF before = box(editor);
        // Drawing lays out the window, so the touches below land on the person where box says it
        // is.
        canvas();
        touch(editor.iconView, MotionEvent.ACTION_DOWN, before.centerX(), before.centerY());
        touch(editor.iconView, MotionEvent.ACTION_MOVE, before.centerX() - 30, before.centerY() - 20);
        touch(editor.iconView, MotionEvent.ACTION_UP, before.centerX() - 30, before.centerY() - 20);
        RectF moved = box(editor);
        // A drag of 30 left and 20 up must move the centre by the same amount, within half a
        // pixel.
        assertEquals(before.centerX() - 30, moved.centerX(), 0.5f);
        assertEquals(before.centerY() - 20, moved.centerY(), 0.5f);

        canvas();
        Rect handle = editor.iconView.scaleRect;
        touch(editor.iconView, MotionEvent.ACTION_DOWN, handle.centerX(), handle.centerY());
        touch(editor.iconView, MotionEvent.ACTION_MOVE, handle.centerX() + 20, handle.centerY() + 20);
        touch(editor.iconView, MotionEvent.ACTION_UP, handle.centerX() + 20, handle.centerY() + 20);
        // Dragging the scale handle 20 px down and right must widen the person by more than 10 px.
        assertTrue(box(editor).width() > moved.width() + 10);

        // a pinch at the right edge: spreading the fingers grows the person once; held still, no further
        RectF scaled = box(editor);
        // The drag distance that brings the person's right edge to 10 px inside the canvas edge.
        float toEdge = BikeEditorActivity.stickerView.getWidth() - 10 - scaled.right;
        touch(editor.iconView, MotionEvent.ACTION_DOWN, scaled.centerX(), scaled.centerY());
        touch(editor.iconView, MotionEvent.ACTION_MOVE, scaled.centerX() + toEdge, scaled.centerY());
        touch(editor.iconView, MotionEvent.ACTION_UP, scaled.centerX() + toEdge, scaled.centerY());
        canvas();
        RectF pinched = box(editor);
        fingers(editor.iconView, MotionEvent.ACTION_DOWN, pinched.centerX(), pinched.centerY(), 0);
        // The pointer index 1 is shifted into the action's index bits, so this is the second
        // finger going down.
        fingers(editor.iconView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pinched.centerX(), pinched.centerY(), 50);
        // Going from 50 to 100 px apart must widen the person by 9%. Repeating the same span must
        // change nothing, so growth follows a change of span, not each event.
        fingers(editor.iconView, MotionEvent.ACTION_MOVE, pinched.centerX(), pinched.centerY(), 100);
        assertEquals(pinched.width() * 1.09f, box(editor).width(), 0.5f);
        fingers(editor.iconView, MotionEvent.ACTION_MOVE, pinched.centerX(), pinched.centerY(), 100);
        assertEquals(pinched.width() * 1.09f, box(editor).width(), 0.5f);
        fingers(editor.iconView, MotionEvent.ACTION_UP, pinched.centerX(), pinched.centerY(), 100);

        Bitmap shown = canvas();
        // The person's centre must still be PERSON green after every move.
        assertEquals(PERSON, shown.getPixel((int) box(editor).centerX(), (int) box(editor).centerY()));
        RectF person = box(editor);
        // Samples the midpoint of whichever side of the person has more room; that point must show
        // the blue background.
        int beside = person.left > shown.getWidth() - person.right ? (int) person.left / 2 : (int) (person.right + shown.getWidth()) / 2;
        assertEquals(Color.BLUE, shown.getPixel(beside, (int) person.centerY()));
    }

    @Test
    public void backgroundComesFromPhoneGalleryEffectAndSearch() throws Exception {
        // The phone button must send ACTION_GET_CONTENT; the answer is a file Uri pointing to a
        // red PNG.
        click(R.id.btn_bg_device);
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        File phone = png(new File(editor.getCacheDir(), "phone.png"), 50, 50, Color.RED);
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(phone)));
        // There is no settle here: the phone answer must set the background before receiveResult
        // returns.
        assertEquals(Color.RED, backgroundPixel());

        galleryBackground(Color.YELLOW);
        assertEquals(Color.YELLOW, backgroundPixel());

        // Builds an effect folder named sunset in the editor's effect path, with a magenta
        // background and an infor.txt of four numeric lines.
        File effect = new File(AppUtil.getPath_source_effect("sunset"));
        png(new File(effect, "background.png"), 80, 60, Color.MAGENTA);
        Files.write(new File(effect, "infor.txt").toPath(), "80\n60\n0\n0\n".getBytes());
        click(R.id.btn_bg_effect);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Waits for the effect chosen as the dialog's first entry to appear in backgroundView;
        // backgroundBitmap must hold it too.
        settle(() -> ((BitmapDrawable) editor.backgroundView.getDrawable()).getBitmap().getPixel(1, 1) == Color.MAGENTA);
        assertEquals(Color.MAGENTA, editor.backgroundBitmap.getPixel(1, 1));
    }

    @Test
    public void filterStripColoursTheBackground() throws Exception {
        // A red-heavy colour, so the equal channels that Gray should produce are a visible change.
        galleryBackground(Color.rgb(200, 40, 40));
        click(R.id.tab_filter);
        RecyclerView strip = editor.styleRecycler;
        // The strip follows the order of filterNames, so this is the position of the Gray entry.
        int gray = java.util.Arrays.asList(editor.filterNames).indexOf("Gray");
        // Scrolling and laying out first makes a holder exist for that position; otherwise
        // findViewHolderForAdapterPosition returns null.
        strip.scrollToPosition(gray);
        layout(strip);
        strip.findViewHolderForAdapterPosition(gray).itemView.performClick();
        idle();
        int c = backgroundPixel();
        assertEquals(Color.red(c), Color.green(c));
        assertEquals(Color.green(c), Color.blue(c));
        // The tap also records the chosen filter in ColorPalette.selectedIndex.
        assertEquals(gray, state.ColorPalette.selectedIndex);
        strip.scrollToPosition(0);
        layout(strip);
        // The first entry must bring back the unfiltered colour, so a filter is applied to the
        // original rather than on top of the last one.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Color.rgb(200, 40, 40), backgroundPixel());
    }

    @Test
    public void stickerFromAssetsGoesOnTheCanvas() throws Exception {
        // textStyleAdapter is set asynchronously, so the test waits for it before opening tabs.
        settle(() -> editor.textStyleAdapter != null);
        click(R.id.tab_stickers);
        RecyclerView list = editor.findViewById(R.id.panel_list);
        // One entry per file in the stick assets folder.
        assertEquals(editor.getAssets().list("stick").length, list.getAdapter().getItemCount());
        // the person's sticker tools, open with the strip, take taps on the screen
        Bitmap placed = editor.iconView.bitmap;
        // tap goes through the window, so these tools must be on top where they show.
        tap(R.id.btn_flip_rotate);
        // Rotate and flip each replace the bitmap with a new object rather than changing it in
        // place.
        assertNotSame(placed, editor.iconView.bitmap);
        Bitmap turned = editor.iconView.bitmap;
        tap(R.id.btn_flip_v);
        assertNotSame(turned, editor.iconView.bitmap);
        int before = editor.stickerContainer.getChildCount();
        // Tapping the first sticker's image must add one sticker view to the container.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        idle();
        assertEquals(before + 1, editor.stickerContainer.getChildCount());
        // The new sticker is last in stickerViews and becomes currentSticker.
        assertEquals(BikeEditorActivity.currentSticker, editor.stickerViews.get(editor.stickerViews.size() - 1));
        // A pixel inside the first sticker asset is expected to be this red.
        assertEquals(Color.rgb(230, 40, 40), BikeEditorActivity.currentSticker.bitmap.getPixel(52, 52));
    }

    /** Taps the screen where the view is, so that whatever lies on top of it gets the touch. */
    void tap(int id) {
        // Dispatching at the decor view lets the view hierarchy decide which view gets the touch,
        // unlike performClick on the target.
        View root = editor.getWindow().getDecorView();
        layout(root);
        View view = editor.findViewById(id);
        int[] at = new int[2];
        // Window coordinates are the decor view's own coordinates, and the decor view is the root
        // that receives the events.
        view.getLocationInWindow(at);
        touch(root, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        touch(root, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        idle();
    }

    @Test
    public void textIsAddedAndStyled() throws Exception {
        click(R.id.tab_text);
        click(R.id.btn_add_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input_edit)).setText("Ride on");
        dialog.findViewById(R.id.text_input_ok).performClick();
        idle();
        // The dialog's OK must add exactly one TextItem, which is also the first sticker on the
        // canvas.
        assertEquals(1, editor.bitmapHistory.size());
        TextItem item = editor.bitmapHistory.get(0);
        assertEquals("Ride on", item.text);
        assertEquals(item, BikeEditorActivity.stickerView.stickers.get(0));

        click(R.id.tab_style);
        int[][] styles = {{R.id.style_italic, Typeface.ITALIC}, {R.id.style_bolditalic, Typeface.BOLD_ITALIC},
                {R.id.style_normal, Typeface.NORMAL}, {R.id.style_bold, Typeface.BOLD}};
        String[] names = {"Italic", "Bolditalic", "Normal", "Bold"};
        // Each style button must set both the style name and the style of the paint's typeface.
        for (int i = 0; i < styles.length; i++) {
            click(styles[i][0]);
            assertEquals(names[i], item.style);
            assertEquals(styles[i][1], item.paint.getTypeface().getStyle());
        }
        click(R.id.shadow_icon);
        click(R.id.underline_icon);
        click(R.id.style_bold);
        // The shadow and underline toggles must survive a later style change.
        assertTrue(item.underline);
        assertTrue(item.shadow);

        click(R.id.tab_font);
        // Only the font tab is open, so the colour tab must not be drawn in orange.
        assertFalse(lit(editor.findViewById(R.id.tab_color)));
        editor.primaryList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        // The second font row sets fontName to the matching sample text.
        assertEquals(editor.sampleTexts[1], item.fontName);
        click(R.id.tab_color);
        assertTrue(lit(editor.findViewById(R.id.tab_color)));
        editor.secondaryList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.color_swatch).performClick();
        // The third swatch sets the colour from palette entry 2.
        assertEquals(Color.parseColor(state.ColorPalette.colors[2]), item.color);
        ((SeekBar) editor.findViewById(R.id.rotation_seek)).setProgress(100);
        // The seek bar with id rotation_seek drives opacity: progress 100 becomes paint alpha 100.
        assertEquals(100, item.paint.getAlpha());

        click(R.id.btn_color_wheel);
        androidx.appcompat.app.AlertDialog wheel = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        wheel.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the wheel dialog applies pickedColor to the item.
        assertEquals((int) editor.pickedColor, item.color);

        click(R.id.btn_text_edit);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input_edit)).setText("Ride far");
        dialog.findViewById(R.id.text_input_ok).performClick();
        // Editing changes the same item in place instead of adding another.
        assertEquals(1, editor.bitmapHistory.size());
        assertEquals("Ride far", item.text);

        click(R.id.btn_overlay_text);
        Dialog overlay = editor.stickerDialog;
        ((EditText) overlay.findViewById(R.id.overlay_input)).setText("Label");
        overlay.findViewById(R.id.overlay_align).performClick();
        overlay.findViewById(R.id.overlay_done).performClick();
        // The overlay dialog adds a plain text view to the canvas; one tap of the align button
        // must leave snapTextView right-aligned.
        assertEquals("Label", editor.addedTextView.getText().toString());
        assertEquals(android.view.Gravity.RIGHT, editor.snapTextView.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(BikeEditorActivity.stickerView, editor.addedTextView.getParent());

        // a press cancelled by the parent does not spoil the next double tap on the label
        ScaleRotateTouchListener drag = (ScaleRotateTouchListener) shadowOf(editor.addedTextView).getOnTouchListener();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            touch(editor.addedTextView, action, 5, 5);
        }
        // Down, cancel, then two down-up taps must leave tapCount at 0.
        assertEquals(0, drag.tapCount);
    }

    @Test
    public void adjustmentsRotationAndEraser() throws Exception {
        galleryBackground(Color.rgb(100, 100, 100));
        click(R.id.tab_adjust);
        // The reference pixel is taken before any adjustment.
        int corner = canvas().getPixel(1, 1);
        ((SeekBar) editor.findViewById(R.id.seek_brightness)).setProgress(200);
        // Brightness 200 must lighten the red channel of the grey background.
        assertTrue(Color.red(canvas().getPixel(1, 1)) > Color.red(corner));
        ((SeekBar) editor.findViewById(R.id.seek_contrast)).setProgress(90);
        // Contrast 90 must also move the corner colour away from the start.
        assertNotEquals(corner, canvas().getPixel(1, 1));

        click(R.id.btn_rotate);
        // One rotate click turns iconView by 90 degrees.
        assertEquals(90f, editor.iconView.getRotation(), 0f);

        click(R.id.btn_erase);
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), asked.getComponent().getClassName());
        // The new cut is handed over through this static before the result is delivered;
        // sourceBitmap must then show the cyan person.
        Util.FaceBitmap = solid(40, 60, Color.CYAN);
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent());
        assertEquals(Color.CYAN, editor.iconView.sourceBitmap.getPixel(40, 50));
    }

    @Test
    public void savedPngHoldsTheCanvas() throws Exception {
        galleryBackground(Color.BLUE);
        // Hides the editor panel, so placed records the canvas at the size the person was set at.
        editor.hideEditorPanel();
        idle();
        Bitmap placed = canvas();
        click(R.id.tab_text);
        click(R.id.btn_add_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_input_ok).performClick();
        idle();
        // Both selections are cleared, so no selection frame or handles appear in the drawing
        // being compared.
        BikeEditorActivity.stickerView.clearSelection();
        editor.clearStickerSelection();
        idle();
        // The text panel lies over the canvas, which keeps the size the person was placed at.
        assertEquals(View.VISIBLE, editor.toolsPanel.getVisibility());
        Bitmap shown = canvas();
        assertEquals(placed.getWidth(), shown.getWidth());
        assertEquals(placed.getHeight(), shown.getHeight());

        click(R.id.btn_save);
        // Saving finishes asynchronously, so the test waits until the share screen is started.
        settle(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveShareimage.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("link_save_bitmap"));
        // The PNG goes into the creations folder, and its path comes in the link_save_bitmap
        // extra.
        assertEquals(new File(AppUtil.getCreationsPath()), saved.getParentFile());
        Bitmap png = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(shown.getWidth(), png.getWidth());
        assertEquals(shown.getHeight(), png.getHeight());
        // Same picture, within the colour depth of the drawing cache.
        for (int x = 0; x < png.getWidth(); x += 7) {
            for (int y = 0; y < png.getHeight(); y += 7) {
                int a = shown.getPixel(x, y), b = png.getPixel(x, y);
                assertTrue(x + "," + y, Math.abs(Color.red(a) - Color.red(b)) < 9 && Math.abs(Color.green(a) - Color.green(b)) < 9
                        && Math.abs(Color.blue(a) - Color.blue(b)) < 9);
            }
        }
    }

    @Test
    public void onlinePhotoSearchReturnsTheDownloadedPhoto() throws Exception {
        // A temporary folder with three PNGs in two subfolders, served over HTTP by
        // ImageSearchServer.
        File root = java.nio.file.Files.createTempDirectory("photos").toFile();
        png(new File(root, "bikes/red_bike.png"), 60, 40, Color.RED);
        png(new File(root, "bikes/tall_bike.png"), 40, 60, Color.GREEN);
        png(new File(root, "city/red_bus.png"), 60, 40, Color.BLUE);
        ImageSearchServer server = new ImageSearchServer(root, 0);
        server.start();
        // Fabric.baseUrl is static, so the previous address is kept and restored in finally.
        String address = Fabric.baseUrl;
        try {
            Fabric.baseUrl = server.url();
            ((EditText) editor.findViewById(R.id.search_input)).setText("red bike");
            click(R.id.btn_search);
            Intent asked = shadowOf(editor).getNextStartedActivity();
            ActivityController<SearchResultActivity> noneScreen = Robolectric.buildActivity(SearchResultActivity.class,
                    new Intent(asked).putExtra("input", "train")).setup();
            SearchResultActivity none = noneScreen.get();
            settle(() -> none.recyclerView.getAdapter() != null);
            assertEquals(View.VISIBLE, none.emptyMessage.getVisibility());
            noneScreen.pause().stop().destroy();
            Intent complete = new Intent("android.intent.action.DOWNLOAD_COMPLETE");
            // After that screen is destroyed, no DOWNLOAD_COMPLETE receiver may remain, so the
            // later broadcast reaches only the live search screen.
            assertTrue(shadowOf(editor.getApplication()).getReceiversForIntent(complete).isEmpty());
            SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, asked).setup().get();
            settle(() -> search.recyclerView.getAdapter() != null);
            // Only one of the three files may match red bike.
            assertEquals(1, search.resultList.size());
            idle();
            search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Tapping a result sets RESULT_OK before the download has finished.
            assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

            // The download manager's part: fetch the photo into Downloads, then report completion.
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The test does the download manager's work itself, copying the result's URL into
            // Downloads.
            downloads.mkdirs();
            String url = ((com.calvidor.bike.photo.editor.OtherLIb.Lib.ItemEntity) search.resultList.get(0)).getWebformatURL();
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, new File(downloads, "red_bike.png").toPath());
            }
            // The broadcast is expected to close the dialog and finish the search screen.
            search.sendBroadcast(complete);
            idle();
            assertTrue(search.isFinishing());

            // Delivering the search result to the editor must load the downloaded red photo as the
            // background.
            shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, new Intent());
            assertEquals(Color.RED, backgroundPixel());
        } finally {
            Fabric.baseUrl = address;
            server.stop();
        }
    }
}
