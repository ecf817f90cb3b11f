/*
 * Holds an image, a card and a title view for one RecyclerView row; the constructor assigns none
 * of them, so the code creating the holder must.
 */
package app.editor.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CardView card;
    public TextView title;

    public CardItemViewHolder(View view) {
        super(view);
    }
}
