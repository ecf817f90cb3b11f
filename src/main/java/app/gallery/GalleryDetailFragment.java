/*
 * Queries MediaStore every time the view is created and fills uris, which the grid adapter reads
 * through this fragment. category must be set before the view is created, because it is the
 * query's only selection argument.
 */
package app.gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.editor.handlers.OptionListAdapter;

/**
 * The gallery's second page: the photos of one album (category = the album's bucket name), newest
 * first, three a row. A tap picks the photo (ActionClickListener's default case).
 */
public class GalleryDetailFragment extends Fragment {

    public String category;
    public final List<Uri> uris = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing first stops a recreated view from adding the same photos a second time.
        uris.clear();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = requireContext().getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{category},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Each row holds only the image id, and appending it to the collection URI gives
                // that photo's content URI.
                uris.add(ContentUris.withAppendedId(base, cursor.getLong(0)));
            }
        }
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        grid.setAdapter(new OptionListAdapter(this, 1));
        return grid;
    }
}
