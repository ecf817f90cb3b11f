/*
 * A RecyclerView adapter over a fixed Integer array of thumbnails, where the mode picks one of
 * three row layouts and the listener type. Every mode loads the same array entry through Glide
 * with the host activity; modes 0 and 1 give the click listener the bound position, and the rest
 * give it the view holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.handlers.ActionClickListener;
import app.editor.handlers.ActionClickListener2;

import com.bumptech.glide.Glide;

public final class ThumbnailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final int mode;
	/**
	 * Used as the Glide host in every bind.
	 */
	public final AppCompatActivity host;
	public AppCompatActivity activity;
	/**
	 * Shared by all modes; its length is the row count whatever the mode.
	 */
	public final Integer[] thumbs;

	public ThumbnailAdapter(AppCompatActivity host, Integer[] thumbs, int mode) {
		this.mode = mode;
		this.host = host;
		this.thumbs = thumbs;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (mode) {
			case 0:
				View v = LayoutInflater.from(parent.getContext()).inflate(2131492907, parent, false);
				return new CircleViewHolder(v);

			case 1:
				v = LayoutInflater.from(parent.getContext()).inflate(2131492909, parent, false);
				return new ImageViewHolder(v);
			default:
				v = LayoutInflater.from(parent.getContext()).inflate(2131492908, parent, false);
				return new ImageOnlyViewHolder(v);
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The bound position is captured as an int, so its listener keeps this value until the row
		// is bound again.
		final int adapterPosition = position;
        
		switch (mode) {
			case 0:
				CircleViewHolder viewHolder3 = (CircleViewHolder) holder;
				Glide.with(host).load(this.thumbs[position]).into(viewHolder3.avatar);
				ActionClickListener listener = new ActionClickListener(adapterPosition, 14, this);
				viewHolder3.avatar.setOnClickListener(listener);
				break;

			case 1:
				ImageViewHolder viewHolder2 = (ImageViewHolder) holder;
				Glide.with(host).load(this.thumbs[position]).into(viewHolder2.image);
				listener = new ActionClickListener(adapterPosition, 15, this);
				viewHolder2.image.setOnClickListener(listener);
				break;
				
			default:
				ImageOnlyViewHolder viewHolder = (ImageOnlyViewHolder) holder;
				Glide.with(host).load(this.thumbs[position]).into(viewHolder.image);
				ActionClickListener2 listener2 = new ActionClickListener2(this, 2, viewHolder);
				viewHolder.image.setOnClickListener(listener2);
				break;
		}

	}

	/**
	 * 扱う要素数を返す
	 */
	@Override
	public final int getItemCount() {
		// The mode changes only the layout and listener, never the count.
		switch (mode) {
			case 0:
				return thumbs.length;
			case 1:
				return thumbs.length;
		}
		return thumbs.length;
	}
}
