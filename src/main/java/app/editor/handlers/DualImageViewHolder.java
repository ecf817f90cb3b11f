/*
 * Both ImageView fields stay null after construction, because the constructor does not look them
 * up; they hold views only once assigned.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for rows with two images.
 *
 */
public final class DualImageViewHolder extends RecyclerView.ViewHolder {
  public ImageView iconView;
  public ImageView thumbView;

  public DualImageViewHolder(View view) {
    super(view);
  }
}
