/*
 * Shows image-search hits as a RecyclerView grid. Each cell's ImageView gets its photo loaded by
 * Glide from the hit's web-format URL, and a tap reports the cell's current position and tapped
 * view to the listener.
 */
package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.R;

import java.util.List;

/** The photos found by a search, as a grid; a tap on a cell goes to the click listener with its position. */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    public final List<ItemEntity> items;
    public final AdapterClickListener listener;

    public SearchAdapter(List<ItemEntity> items, AdapterClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the cell to the RecyclerView, which
        // requires it.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(holder.image).load(items.get(position).getWebformatURL()).into(holder.image);
        // The position is read when the tap happens, not at bind time, so a cell that moved since
        // binding reports where it is now. It can be RecyclerView.NO_POSITION (-1) while a layout
        // change is pending.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), v));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.search_image);
        }
    }
}
