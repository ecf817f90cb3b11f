/*
 * Handles a tap on one item of the suit editor's filter strip. The handler scrolls styleRecycler
 * so the tapped item leaves the visible edge and records the index in the shared
 * ColorPalette.selectedIndex. It then turns the item's label into a numeric code and the code into
 * a filter for filterRenderer. With the filter in place, it shows either scaledBackground as is or
 * the renderer's output in backgroundImage. Last, it asks the adapter to rebind.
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
 * Each strip item gets its own listener, fixed to that item's index and the adapter that created
 * it.
 */
public final class SuitFilterClickListener implements View.OnClickListener {

    public final int position;
    public final FilterAdapter editor;

    public SuitFilterClickListener(FilterAdapter editor, int position) {
        this.editor = editor;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // This cast throws ClassCastException unless the adapter's activity is a
        // SuitEditorActivity.
        SuitEditorActivity suitEditorActivity = (SuitEditorActivity) editor.activity;
        int first = suitEditorActivity.layoutManager.firstVisiblePosition();
        int last = suitEditorActivity.layoutManager.lastVisiblePosition();
        // Because the code starts at 65535, a label with no case keeps that value, and it then
        // matches nothing in the second switch.
        int filterType = 65535;

        // Scroll so the tapped item does not sit at the edge of the list.
        if (position != first) {
            if (position != first + 1) {
                // Worked case with first 0 and last 5: tapping 0 does nothing, tapping 1 scrolls
                // to 0, tapping 4 scrolls to 5, and tapping 5 scrolls to 6.
                if (position == last || position == last - 1)
                    suitEditorActivity.styleRecycler.smoothScrollToPosition(position + 1);
            } else if (position != 0) {
                suitEditorActivity.styleRecycler.smoothScrollToPosition(position - 1);
            }
        } else if (position != 0) {
            suitEditorActivity.styleRecycler.smoothScrollToPosition(position - 1);
        }

        ColorPalette.selectedIndex = position;
        // A null entry in filterNames makes this switch throw NullPointerException, and an index
        // past its end throws ArrayIndexOutOfBoundsException.
        switch (suitEditorActivity.filterNames[position]) {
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
            case "Original":
                // No case in the next switch handles 0, so an "Original" tap leaves the previously
                // set filter in the renderer.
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
                break;
        }
        // Exposure, Hue and Vignette derive their arguments from this: with defaultScale 1.0 they
        // get 0.25, 10.0 and the point (0.25, 0.25).
        float sc = suitEditorActivity.defaultScale;

        switch (filterType) {
            case 1:
                suitEditorActivity.filterRenderer.setFilter(new ExposureFilter(1, sc));
                break;
            case 2:
                suitEditorActivity.filterRenderer.setFilter(new BlurFilter());
                break;
            case 3:
                suitEditorActivity.filterRenderer.setFilter(new ColorInvertFilter(1));
                break;
            case 4:
                suitEditorActivity.filterRenderer.setFilter(new ExposureFilter(0, sc / 4.0f));
                break;
            case 5:
                suitEditorActivity.filterRenderer.setFilter(new ExposureFilter(2, sc * 10.0f));
                break;
            case 6:
                suitEditorActivity.filterRenderer.setFilter(new VignetteFilter(new PointF(sc / 4.0f, sc / 4.0f), new float[]{0.3f, 0.0f, 0.0f}));
                break;
            case 7:
                suitEditorActivity.filterRenderer.setFilter(new SepiaFilter());
                break;
            case 8:
                // Each colour option multiplies one channel by 1.2 and leaves the others at 1.0.
                suitEditorActivity.filterRenderer.setFilter(new ColorScaleFilter(1.2f, 1.0f, 1.0f));
                break;
            case 9:
                suitEditorActivity.filterRenderer.setFilter(new ColorScaleFilter(1.0f, 1.2f, 1.0f));
                break;
            case 10:
                suitEditorActivity.filterRenderer.setFilter(new ColorScaleFilter(1.0f, 1.0f, 1.2f));
                break;
            case 11:
                suitEditorActivity.filterRenderer.setFilter(new SketchFilter());
                break;
            case 12:
                suitEditorActivity.filterRenderer.setFilter(new ColorInvertFilter(0));
                break;
            case 13:
                suitEditorActivity.filterRenderer.setFilter(new MonoFilter(new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
                break;
            case 14:
                // Sharpness 2.0 is written to the field and also sent through setFloat at
                // sharpnessLocation.
                SharpenFilter sharpenFilter = new SharpenFilter();
                sharpenFilter.sharpness = 2.0f;
                sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, 2.0f);
                suitEditorActivity.filterRenderer.setFilter(sharpenFilter);
                break;
            case 15:
                suitEditorActivity.filterRenderer.setFilter(new EmbossFilter());
                break;
            case 16:
                LookupFilter lookupFilter = new LookupFilter();
                // Each tap on Lookup decodes the lookup drawable again into a new bitmap.
                lookupFilter.setBitmap(BitmapFactory.decodeResource(suitEditorActivity.getResources(), R.drawable.lookup));
                suitEditorActivity.filterRenderer.setFilter(lookupFilter);
                break;
            case 17:
                suitEditorActivity.filterRenderer.setFilter(new HazeFilter());
                break;
        }

        // Only index 0 restores the unfiltered bitmap, whatever its label. Any other index shows
        // the output of the filter set above.
        if (position != 0) {
            // A null scaledBackground skips display, though the renderer already holds the new
            // filter.
            if (suitEditorActivity.scaledBackground != null) {
                suitEditorActivity.backgroundImage.setImageBitmap(suitEditorActivity.filterRenderer.applyFilter(suitEditorActivity.scaledBackground));
            }
        } else if (suitEditorActivity.scaledBackground != null) {
            suitEditorActivity.backgroundImage.setImageBitmap(suitEditorActivity.scaledBackground);
        }

        // The full rebind lets the items redraw after the shared selection has moved.
        editor.notifyDataSetChanged();
    }
}
