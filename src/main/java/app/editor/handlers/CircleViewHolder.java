/*
 * A RecyclerView row holder whose two CircleImageView fields start null; whoever creates it must
 * assign them.
 */
package app.editor.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView circleImage;
    public CircleImageView avatar;

    public CircleViewHolder(View view) {
        super(view);
    }
}
