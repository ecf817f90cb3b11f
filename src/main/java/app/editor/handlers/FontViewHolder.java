/*
 * Holds the one label view of a font row; EditorOptionsAdapter assigns it after construction.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
