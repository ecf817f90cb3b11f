package app.ui;

import android.view.View;

import androidx.recyclerview.widget.g_2;

import com.calvidor.bike.photo.editor.OtherUtils.CircleImageView;

/**
 * Holder for one circular avatar image, looked up when the holder is built.
 */
public final class CircleAvatarViewHolder extends g_2
{
    public final CircleImageView avatar;

    public CircleAvatarViewHolder(View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(2131296625);
    }
}
