/*
 * A smooth scroller for the bike editor's strip that moves at a fixed physical speed and asks the
 * custom layout manager for direction.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class BikeSmoothScroller extends LinearSmoothScroller {
    public final BikeEditorActivity.MyCustomLayoutManager manager;

    public BikeSmoothScroller(BikeEditorActivity.MyCustomLayoutManager myCustomLayoutManager, Context context) {
        super(context);
        manager = myCustomLayoutManager;
    }

    // Scroll speed of 350 ms per inch.
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 420 dpi this gives about 0.83 ms per pixel.
        return 350.0f / displayMetrics.densityDpi;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        // The direction toward the target comes from the manager's vectorForPosition.
        return manager.vectorForPosition(position);
    }
}
