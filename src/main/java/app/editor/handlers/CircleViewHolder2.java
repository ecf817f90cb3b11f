package app.editor.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewHolder for circular image items.
 */
public final class CircleViewHolder2 extends RecyclerView.ViewHolder {
  /**
   * The constructor does not assign this; it stays null until a caller sets it.
   */
  public CircleImageView avatar;

  public CircleViewHolder2(View v) {
    super(v);
  }
}
