package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a title and a thumbnail. Both fields are assigned by the adapter after
 * construction.
 */
public final class ThumbViewHolder extends RecyclerView.ViewHolder
{
    public TextView title;
    public ImageView thumbnail;

    public ThumbViewHolder(View itemView) {
        super(itemView);
    }
}
