/*
 * Reacts to a tap on one item of the bike editor's filter strip. The tap first nudges
 * styleRecycler so the tapped item moves away from either visible edge, then stores the index in
 * the shared ColorPalette.selectedIndex. The item's label from filterNames becomes an integer
 * code, and the code becomes a filter object handed to the activity's filterRenderer. That filter
 * must be set before applyFilter runs on scaledBackground. The result, or the plain bitmap, goes
 * into backgroundImage, and the adapter is told to rebind last.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import state.ColorPalette;

import app.editor.handlers.FilterAdapter;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.View;

import com.calvidor.bike.photo.editor.R;

import filters.BlurFilter;
import filters.ColorInvertFilter;
import filters.ColorScaleFilter;
import filters.EmbossFilter;
import filters.ExposureFilter;
import filters.HazeFilter;
import filters.LookupFilter;
import filters.MonoFilter;
import filters.SepiaFilter;
import filters.SharpenFilter;
import filters.SketchFilter;
import filters.VignetteFilter;

/**
 * One instance is bound to each strip item; the adapter passes itself and the item's index, and
 * neither changes afterwards.
 */
public final class BikeFilterClickListener implements View.OnClickListener {
    public final FilterAdapter editor;
    public final int position;

    public BikeFilterClickListener(FilterAdapter editor, int position) {
        this.editor = editor;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's activity must be a BikeEditorActivity, otherwise this cast throws
        // ClassCastException before anything changes.
        BikeEditorActivity bikeEditorActivity = (BikeEditorActivity) editor.activity;
        int first = bikeEditorActivity.layoutManager.firstVisiblePosition();
        int last = bikeEditorActivity.layoutManager.lastVisiblePosition();

        // Scroll so the tapped item does not sit at the edge of the list.
        if (position != first) {
            if (position != first + 1) {
                // Near the right edge the strip moves one item past the tap. For example, with
                // first 3 and last 8, tapping 7 or 8 scrolls to 8 or 9, tapping 4 scrolls back to
                // 3, and tapping 5 or 6 leaves the strip still.
                if (position == last || position == last - 1)
                    bikeEditorActivity.styleRecycler.smoothScrollToPosition(position + 1);
            } else if (position != 0) {
                bikeEditorActivity.styleRecycler.smoothScrollToPosition(position - 1);
            }
        }else if (position != 0) {
            bikeEditorActivity.styleRecycler.smoothScrollToPosition(position - 1);
        }

        ColorPalette.selectedIndex = position;
        int filterType;
        // A label maps to a code, and the code maps to a filter below. A null label makes this
        // String switch throw NullPointerException, and a position past the end of filterNames
        // throws ArrayIndexOutOfBoundsException.
        switch (bikeEditorActivity.filterNames[position]) {
            case "Blur":
                filterType = 2;
                break;
            case "Emboss":
                filterType = 15;
                break;
            case "Exposure":
                filterType = 4;
                break;
            case "Gamma":
                filterType = 1;
                break;
            case "Gray":
                filterType = 3;
                break;
            case "Green":
                filterType = 9;
                break;
            case "Haze":
                filterType = 17;
                break;
            case "Hue":
                filterType = 5;
                break;
            case "Invert":
                filterType = 12;
                break;
            case "Lookup":
                filterType = 16;
                break;
            case "Mono":
                filterType = 13;
                break;
            // Code 0 has no case in the next switch, so the renderer keeps whatever filter an
            // earlier tap set.
            case "Original":
                filterType = 0;
                break;
            case "Red":
                filterType = 8;
                break;
            case "Sepia":
                filterType = 7;
                break;
            case "Sharpen":
                filterType = 14;
                break;
            case "Sketch":
                filterType = 11;
                break;
            case "Vignette":
                filterType = 6;
                break;
            case "Blue":
                filterType = 10;
                break;
            default:
                // Unlisted labels get 65535, which matches no case below, like 0, and leaves the
                // renderer's filter as it was.
                filterType = 65535;
                break;
        }
        // Several filters scale their argument from this value: with defaultScale 2.0, Exposure
        // gets 0.5, Hue gets 20.0 and the Vignette point is (0.5, 0.5).
        float sc = bikeEditorActivity.defaultScale;

        switch (filterType) {
            case 1:
                bikeEditorActivity.filterRenderer.setFilter(new ExposureFilter(1, sc));
                break;
            case 2:
                bikeEditorActivity.filterRenderer.setFilter(new BlurFilter());
                break;
            case 3:
                bikeEditorActivity.filterRenderer.setFilter(new ColorInvertFilter(1));
                break;
            case 4:
                bikeEditorActivity.filterRenderer.setFilter(new ExposureFilter(0, sc / 4.0f));
                break;
            case 5:
                bikeEditorActivity.filterRenderer.setFilter(new ExposureFilter(2, sc * 10.0f));
                break;
            case 6:
                bikeEditorActivity.filterRenderer.setFilter(new VignetteFilter(new PointF(sc / 4.0f, sc / 4.0f), new float[]{0.3f, 0.0f, 0.0f}));
                break;
            case 7:
                bikeEditorActivity.filterRenderer.setFilter(new SepiaFilter());
                break;
            case 8:
                // Red, Green and Blue each raise one channel factor to 1.2 and keep the other two
                // at 1.0.
                bikeEditorActivity.filterRenderer.setFilter(new ColorScaleFilter(1.2f, 1.0f, 1.0f));
                break;
            case 9:
                bikeEditorActivity.filterRenderer.setFilter(new ColorScaleFilter(1.0f, 1.2f, 1.0f));
                break;
            case 10:
                bikeEditorActivity.filterRenderer.setFilter(new ColorScaleFilter(1.0f, 1.0f, 1.2f));
                break;
            case 11:
                bikeEditorActivity.filterRenderer.setFilter(new SketchFilter());
                break;
            case 12:
                bikeEditorActivity.filterRenderer.setFilter(new ColorInvertFilter(0));
                break;
            case 13:
                bikeEditorActivity.filterRenderer.setFilter(new MonoFilter(new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
                break;
            case 14:
                // The sharpness is stored in the field and also passed to setFloat at
                // sharpnessLocation, both times as 2.0.
                SharpenFilter sharpenFilter = new SharpenFilter();
                sharpenFilter.sharpness = 2.0f;
                sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, 2.0f);
                bikeEditorActivity.filterRenderer.setFilter(sharpenFilter);
                break;
            case 15:
                bikeEditorActivity.filterRenderer.setFilter(new EmbossFilter());
                break;
            case 16:
                LookupFilter lookupFilter = new LookupFilter();
                // A new bitmap is decoded from the lookup drawable on each tap of this item.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(bikeEditorActivity.getResources(), R.drawable.lookup));
                bikeEditorActivity.filterRenderer.setFilter(lookupFilter);
                break;
            case 17:
                bikeEditorActivity.filterRenderer.setFilter(new HazeFilter());
                break;
        }

        // The plain bitmap is chosen by index, not by label: only index 0 shows scaledBackground
        // unfiltered, and every other index runs the renderer's current filter.
        if (position != 0) {
            // When scaledBackground is null the filter is still set, but backgroundImage is left
            // unchanged.
            if (bikeEditorActivity.scaledBackground != null) {
                bikeEditorActivity.backgroundImage.setImageBitmap(bikeEditorActivity.filterRenderer.applyFilter(bikeEditorActivity.scaledBackground));
            }
        } else if (bikeEditorActivity.scaledBackground != null) {
            bikeEditorActivity.backgroundImage.setImageBitmap(bikeEditorActivity.scaledBackground);
        }

        // Rebinding every item lets the adapter redraw now that selectedIndex has changed.
        editor.notifyDataSetChanged();
    }
}
