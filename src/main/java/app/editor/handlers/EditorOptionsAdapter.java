/*
 * Supplies RecyclerView rows for a SuitEditorActivity in one of three modes fixed at construction:
 * 0 shows ColorPalette.colors as swatches, 1 shows the font asset paths in sampleTexts, and any
 * other mode shows sticker images named in styleNames. Row count, holder creation and binding all
 * switch on the same mode, and each bound row gets an ActionClickListener carrying its position
 * and this adapter.
 */
package app.editor.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import state.ColorPalette;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * A raw RecyclerView.Adapter, so holder types are checked only by the casts in onBindViewHolder;
 * each mode's create and bind cases must use the same holder class.
 */
public final class EditorOptionsAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final SuitEditorActivity activity;

    public EditorOptionsAdapter(SuitEditorActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * In modes 0 and 1 the position is the view type, so RecyclerView keeps holders apart per
     * position; other modes use the default single type. onCreateViewHolder ignores typeView.
     */
    @Override
    public int getItemViewType(int i){
        switch (mode){
            case 0:
            case 1: return i;
            default: return super.getItemViewType(i);
        }
    }

    /**
     * Must read the same array that onBindViewHolder indexes for the mode, or binding goes past
     * its end.
     */
    @Override
    public int getItemCount() {
        switch (mode){
            case 0: return ColorPalette.colors.length;
            case 1: return activity.sampleTexts.length;
            default: return activity.styleNames.length;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeView) {
        switch (mode){
            case 0: {
                // Layouts are inflated by numeric resource id with attachToRoot false, since
                // RecyclerView attaches each row itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492938, viewGroup, false);
                ColorViewHolder colorViewHolder = new ColorViewHolder(view);
                colorViewHolder.colorSwatch = view.findViewById(R.id.color_swatch);
                colorViewHolder.selectedMark = view.findViewById(R.id.selected_marker);
                return colorViewHolder;
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492939, viewGroup, false);
                FontViewHolder fontViewHolder = new FontViewHolder(view);
                RelativeLayout fontBackground = view.findViewById(R.id.font_bg);
                fontViewHolder.label = view.findViewById(R.id.text);
                return fontViewHolder;
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493020, viewGroup, false);
                CircleViewHolder circleViewHolder = new CircleViewHolder(view);
                circleViewHolder.avatar = view.findViewById(R.id.imageView);
                return circleViewHolder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (mode){
            case 0: {
                ColorViewHolder tmpHolder = (ColorViewHolder) holder;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // every palette entry must be a valid color string.
                tmpHolder.colorSwatch.setBackgroundColor(Color.parseColor(ColorPalette.colors[position]));
                tmpHolder.selectedMark.setBackgroundColor(0x000000);
                // Only the entry equal to activity.textColor gets its mark filled with its own
                // color; 0x000000 has zero alpha, so every other mark is transparent.
                if (activity.textColor == Color.parseColor(ColorPalette.colors[position])) {
                    tmpHolder.selectedMark.setBackgroundColor(Color.parseColor(ColorPalette.colors[position]));
                } else {
                    tmpHolder.selectedMark.setBackgroundColor(0x000000);
                }
                // The click code differs by mode: 9 here, 10 for font rows and 11 for sticker
                // rows.
                tmpHolder.colorSwatch.setOnClickListener(new ActionClickListener(position, 9, this));
                break;
            }

            case 1: {
                FontViewHolder tmpHolder = (FontViewHolder) holder;
                // Each sampleTexts entry is an asset path loaded as a typeface; the row whose path
                // equals fontSettings[1] gets the first text color, the others the second.
                tmpHolder.label.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.sampleTexts[position]));
                if (activity.fontSettings[1].equals(activity.sampleTexts[position])) {
                    tmpHolder.label.setTextColor(ContextCompat.getColor(activity, 2131099703));
                } else {
                    tmpHolder.label.setTextColor(ContextCompat.getColor(activity, 2131099705));
                }
                tmpHolder.label.setOnClickListener(new ActionClickListener(position, 10, this));
                break;
            }

            default: {
                CircleViewHolder tmpHolder = (CircleViewHolder) holder;
                Bitmap bmp = null;

                // Stickers are read from the "stick/" assets folder by name. If the open
                // fails, bmp stays null, leaving the view without an image.
                try (InputStream stream = activity.getAssets().open("stick/" + activity.styleNames[position])) {
                    bmp = BitmapFactory.decodeStream(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                tmpHolder.avatar.setImageBitmap(bmp);
                tmpHolder.avatar.setOnClickListener(new ActionClickListener(position, 11, this));
            }
        }
    }
}
