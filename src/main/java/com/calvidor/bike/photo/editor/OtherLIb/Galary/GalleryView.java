package com.calvidor.bike.photo.editor.OtherLIb.Galary;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's own photo picker: the phone's albums, then the photos of one album. The extra
 * "fromsticker" decides how a pick is returned (see ActionClickListener's default case).
 */
public class GalleryView extends AppCompatActivity {

    /** Title of the screen: "Select Photos" on the album list, the album name on its photos. */
    public static TextView titleView;

    /** The "fromsticker" extra: 1 and 2 return the path, 3 and 4 fill SharedState. */
    public int fromSticker;
}
