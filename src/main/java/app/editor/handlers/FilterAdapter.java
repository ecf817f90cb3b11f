/*
 * Serves both editors by testing the stored activity's type in every callback. A
 * SuitEditorActivity has its own branch, and anything else is cast to BikeEditorActivity. The
 * highlight compares each position with the shared static ColorPalette.selectedIndex, so a card's
 * highlight changes only when the card is bound again.
 */
package app.editor.handlers;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.BikeFilterClickListener;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitFilterClickListener;
import com.calvidor.bike.photo.editor.R;

import state.ColorPalette;

/**
 * The filter strip of the bike and suit editors: one card per filter name, over a thumbnail of the
 * background; the selected filter's card is highlighted. A tap goes to BikeFilterClickListener.
 */
public final class FilterAdapter extends RecyclerView.Adapter<CardItemViewHolder> {
    public final Object activity;

    public FilterAdapter(Object activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Any activity that is not a SuitEditorActivity is cast to BikeEditorActivity, so any
        // other type throws ClassCastException here and in onBindViewHolder.
        if (activity instanceof SuitEditorActivity) {
            return ((SuitEditorActivity) activity).filterNames.length;
        }
        return ((BikeEditorActivity) activity).filterNames.length;
    }

    @Override
    public CardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        CardItemViewHolder holder = new CardItemViewHolder(view);
        holder.image = view.findViewById(R.id.filter_thumb);
        holder.card = view.findViewById(R.id.filter_card);
        holder.title = view.findViewById(R.id.filter_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(CardItemViewHolder holder, int position) {
        if (activity instanceof SuitEditorActivity) {
            SuitEditorActivity suit = (SuitEditorActivity) activity;
            holder.title.setText(suit.filterNames[position]);
            // The thumbnail is set only when a scaled background exists. Otherwise the recycled
            // card keeps its previous image.
            if (suit.scaledBackground != null) {
                holder.image.setImageBitmap(suit.scaledBackground);
            }
            // Both branches choose between the same two colour resources. selectedIndex is one
            // static value shared by both editors, not one per activity.
            holder.card.setCardBackgroundColor(ContextCompat.getColor(suit,
                    position == ColorPalette.selectedIndex ? 2131099703 : 2131099705));
            // The suit branch gives its taps to SuitFilterClickListener and returns, so the bike
            // code below runs only for the other editor.
            holder.itemView.setOnClickListener(new SuitFilterClickListener(this, position));
            return;
        }
        BikeEditorActivity editor = (BikeEditorActivity) activity;
        holder.title.setText(editor.filterNames[position]);
        Bitmap background = editor.scaledBackground;
        if (background != null) {
            holder.image.setImageBitmap(background);
        }
        holder.card.setCardBackgroundColor(ContextCompat.getColor(editor,
                position == ColorPalette.selectedIndex ? 2131099703 : 2131099705));
        holder.itemView.setOnClickListener(new BikeFilterClickListener(this, position));
    }
}
