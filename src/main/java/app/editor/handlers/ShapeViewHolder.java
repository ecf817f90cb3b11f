/*
 * View holder carrying one ImageView, which OptionListAdapter assigns after constructing the
 * holder.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ShapeViewHolder(View view) {
        super(view);
    }
}
