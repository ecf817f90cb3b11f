/*
 * A RecyclerView holder caching one ImageView from its item view, so binds reuse it directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView image;

    public ImageViewHolder(final View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(2131296625);
    }
}
