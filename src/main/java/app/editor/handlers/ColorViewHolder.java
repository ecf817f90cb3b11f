/*
 * Holds a color swatch view and a selection mark view for one row; neither is set by the
 * constructor.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView colorSwatch;
    public ImageView selectedMark;
    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
