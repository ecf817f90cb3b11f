/*
 * A RecyclerView holder that caches a frame container and two image views from its item view, so
 * binding can set both images and the frame's padding and click listener without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageFrameViewHolder extends RecyclerView.ViewHolder
{
    public final FrameLayout container;
    public final ImageView icon;
    public final ImageView secondaryIcon;

    public ImageFrameViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(2131296621);
        secondaryIcon = (ImageView) itemView.findViewById(2131296624);
        container = (FrameLayout) itemView.findViewById(2131296700);
    }
}
