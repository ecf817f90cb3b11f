/*
 * Holds the views of one album row, looked up once by id when the row is created. Binding can then
 * fill the cover, name and photo count without searching the layout again.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.R;

/** Row of the gallery's album list: cover, name and photo count. */
public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView count;
    public final ImageView thumbnail;
    public final View container;

    public AlbumViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.album_title);
        count = itemView.findViewById(R.id.album_count);
        thumbnail = itemView.findViewById(R.id.album_thumbnail);
        container = itemView.findViewById(R.id.album_container);
    }
}
