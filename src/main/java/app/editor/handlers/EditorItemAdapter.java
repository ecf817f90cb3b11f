/*
 * Backs one RecyclerView of the bike editor. The mode is fixed at construction, and each of the
 * three adapter callbacks uses it to choose the data source, row layout and holder type, so all
 * three must agree on it. Rows read the activity's arrays and ColorPalette at bind time. Each tap
 * listener gets the position, a kind and this adapter.
 */
package app.editor.handlers;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.R;

import java.io.InputStream;

import state.ColorPalette;

/**
 * The bike editor's lists (as EditorOptionsAdapter is the suit editor's): text colours in mode 0,
 * fonts in mode 1, sticker assets in mode 2. A tap goes to ActionClickListener kind 1, 2 or 3.
 */
public final class EditorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final BikeEditorActivity activity;

    public EditorItemAdapter(BikeEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count follows the same mode split as binding. Mode 2 returns 0 when styleNames is
        // null, so that list shows empty.
        switch (mode) {
            case 0:
                return ColorPalette.colors.length;
            case 1:
                return activity.sampleTexts.length;
            default:
                return activity.styleNames == null ? 0 : activity.styleNames.length;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each mode inflates its own row layout and caches the child views in its holder, so
        // onBindViewHolder can cast to the matching holder type.
        switch (mode) {
            case 0: {
                View view = inflater.inflate(R.layout.item_color_swatch, parent, false);
                ColorViewHolder holder = new ColorViewHolder(view);
                holder.colorSwatch = view.findViewById(R.id.color_swatch);
                holder.selectedMark = view.findViewById(R.id.selected_marker);
                return holder;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_font, parent, false);
                FontViewHolder holder = new FontViewHolder(view);
                holder.label = view.findViewById(R.id.text);
                return holder;
            }
            default: {
                View view = inflater.inflate(R.layout.item_sticker, parent, false);
                CircleViewHolder holder = new CircleViewHolder(view);
                holder.avatar = view.findViewById(R.id.imageView);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                ColorViewHolder h = (ColorViewHolder) holder;
                // Palette entries are colour strings parsed on every bind. A string
                // Color.parseColor cannot read throws IllegalArgumentException.
                int color = Color.parseColor(ColorPalette.colors[position]);
                h.colorSwatch.setBackgroundColor(color);
                // The marker takes the swatch's colour only on the row equal to
                // activity.textColor. Every other row gets 0, which is fully transparent.
                h.selectedMark.setBackgroundColor(activity.textColor == color ? color : 0);
                h.colorSwatch.setOnClickListener(new ActionClickListener(position, 1, this));
                break;
            }
            case 1: {
                FontViewHolder h = (FontViewHolder) holder;
                h.label.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.sampleTexts[position]));
                // The font whose asset path equals fontSettings[1] gets the first colour resource
                // and all others get the second, which marks the current font.
                h.label.setTextColor(ContextCompat.getColor(activity,
                        activity.sampleTexts[position].equals(activity.fontSettings[1]) ? 2131099703 : 2131099705));
                h.label.setOnClickListener(new ActionClickListener(position, 2, this));
                break;
            }
            default: {
                CircleViewHolder h = (CircleViewHolder) holder;
                // Sticker images are decoded from the assets' stick folder on every bind, and
                // try-with-resources closes the stream. A failed open is only logged and leaves
                // the recycled row's previous image.
                try (InputStream in = activity.getAssets().open("stick/" + activity.styleNames[position])) {
                    h.avatar.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                h.avatar.setOnClickListener(new ActionClickListener(position, 3, this));
            }
        }
    }
}
