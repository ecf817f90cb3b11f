package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.g_2;

/**
 * Row holder for a title and a thumbnail. Both fields are assigned by the adapter after
 * construction.
 */
public final class ThumbViewHolder extends g_2
{
    public TextView title;
    public ImageView thumbnail;

    public ThumbViewHolder(View itemView) {
        super(itemView);
    }
}
