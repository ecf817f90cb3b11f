/*
 * Holds the round image found in a RecyclerView item view, looked up once so binds need no further
 * search.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleViewHolder extends RecyclerView.ViewHolder
{
    public final CircleImageView avatar;

    public CircleViewHolder(View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(2131296625);
    }
}
