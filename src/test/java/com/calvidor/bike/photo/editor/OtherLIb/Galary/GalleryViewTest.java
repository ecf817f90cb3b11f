/*
 * Checks the gallery screen against a content provider registered under the MediaStore authority.
 * The provider answers queries from the static PHOTOS rows, which the test fills with five
 * temporary PNGs in two albums. The screen first lists albums; opening one lists its photos, back
 * returns to the albums, and a second back finishes. Picking a photo finishes with RESULT_OK and
 * the photo's path in SharedState.selectedPaths. PHOTOS is shared between the test and the
 * provider, and is only ever appended to.
 */
package com.calvidor.bike.photo.editor.OtherLIb.Galary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.SharedState;

/** Gallery job: albums, an album's photos, back to the albums, and a pick returned to the caller. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {

    /** The device's photos: _id, album, file, date added. */
    static final List<Object[]> PHOTOS = new ArrayList<>();

    /**
     * Only query returns data; insert, update and delete change nothing.
     */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are exactly the requested projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] photo : PHOTOS) {
                // A last path segment made only of digits means a query for one row by id;
                // otherwise a null selection returns every row and any other selection filters on
                // the album in args[0].
                boolean byId = uri.getLastPathSegment().matches("\\d+");
                if (byId ? ContentUris.parseId(uri) == (long) photo[0] : selection == null || photo[1].equals(args[0])) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < row.length; i++) {
                        // Maps each requested column to its row slot: _id to 0,
                        // bucket_display_name to 1, _data to 2. The projection may name only these
                        // three.
                        row[i] = photo[List.of("_id", "bucket_display_name", "_data").indexOf(projection[i])];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * Returns true so the provider counts as started.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickFromAnAlbum() throws Exception {
        // Camera holds ids 1, 2 and 5, and Trips holds ids 3 and 4.
        String[] albums = {"Camera", "Camera", "Trips", "Trips", "Camera"};
        for (int i = 0; i < albums.length; i++) {
            File file = File.createTempFile("photo" + i, ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The id is stored as a long to match the cast the provider compares against.
            PHOTOS.add(new Object[]{(long) i + 1, albums[i], file.getPath()});
        }
        // Routes content resolver queries for the MediaStore authority to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Intent intent = new Intent().putExtra("fromsticker", 3);
        GalleryView gallery = Robolectric.buildActivity(GalleryView.class, intent).setup().get();

        RecyclerView list = list(gallery);
        // Two albums, Camera and Trips.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the Trips album, as the title check confirms.
        open(list, 1, gallery);
        assertEquals("Trips", GalleryView.titleView.getText().toString());
        assertEquals(2, list(gallery).getAdapter().getItemCount());
        gallery.onBackPressed();
        idle();
        // The first back returns to the album list and its title.
        assertEquals("Select Photos", GalleryView.titleView.getText().toString());
        assertEquals(2, list(gallery).getAdapter().getItemCount());
        gallery.onBackPressed();
        // A second back, from the album list, finishes the screen.
        assertTrue(gallery.isFinishing());

        gallery = Robolectric.buildActivity(GalleryView.class, intent).setup().get();
        open(list(gallery), 1, gallery);
        // The second Trips photo is PHOTOS entry 3, with id 4, so its path is the only one
        // selected.
        open(list(gallery), 1, gallery);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(List.of(PHOTOS.get(3)[2]), SharedState.selectedPaths);
    }

    private static RecyclerView list(GalleryView gallery) {
        idle();
        // The current list is the first child of the second_screen container.
        return (RecyclerView) ((ViewGroup) gallery.findViewById(R.id.second_screen)).getChildAt(0);
    }

    private static void open(RecyclerView list, int position, GalleryView gallery) {
        // Measuring and laying out at 320 by 400 makes the adapter bind view holders for the
        // visible positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        // The click goes to the item view, or to its first child when the item itself has no
        // listener.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (holder.itemView.hasOnClickListeners() ? holder.itemView : ((ViewGroup) holder.itemView).getChildAt(0)).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks waiting on the main looper, such as adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
