package app.ui;

import android.view.View;

import androidx.recyclerview.widget.g_2;

import com.calvidor.bike.photo.editor.OtherUtils.CircleImageView;

/**
 * Holder for one circular image, looked up once when the holder is built.
 */
public final class CircleViewHolder extends g_2
{
    public final CircleImageView avatar;

    public CircleViewHolder(View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(2131296625);
    }
}
