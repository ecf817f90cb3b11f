/*
 * Builds the album list from one MediaStore scan ordered newest first, then passes it to a
 * SuitAdapter in mode 2 with this fragment as its source. loadAlbums runs on every view creation
 * and clears items first, so the list is rebuilt each time rather than extended.
 */
package app.gallery;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.SuitAdapter;
import gallery.AlbumItem;

/**
 * The gallery's first page: the phone's photo albums (MediaStore buckets), newest cover first.
 * A tap opens the album's photos (ActionClickListener kind 17).
 */
public class GalleryFragment extends Fragment {

    public final List<AlbumItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadAlbums();
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SuitAdapter adapter = new SuitAdapter(2);
        adapter.context = requireActivity();
        adapter.list = items;
        adapter.source = this;
        list.setAdapter(adapter);
        return list;
    }

    private void loadAlbums() {
        items.clear();
        // A LinkedHashMap keeps albums in the order their first row appears, so with the
        // newest-first sort the album with the latest photo comes first.
        LinkedHashMap<String, AlbumItem> albums = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                AlbumItem album = albums.get(name);
                if (album == null) {
                    album = new AlbumItem();
                    album.name = name;
                    // Only an album's first row sets the cover, so the cover is the file path of
                    // that album's newest photo.
                    album.coverPath = cursor.getString(1);
                    albums.put(name, album);
                }
                // Each row adds one to its album's count. For example, three rows named Camera
                // give one item with count 3.
                album.count++;
            }
        }
        items.addAll(albums.values());
    }
}
