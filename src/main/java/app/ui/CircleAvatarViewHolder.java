/*
 * A RecyclerView holder that looks up one CircleImageView in its item view once, when built, for
 * reuse on every bind.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarViewHolder extends RecyclerView.ViewHolder
{
    public final CircleImageView avatar;

    public CircleAvatarViewHolder(View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(2131296625);
    }
}
