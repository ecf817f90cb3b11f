/*
 * A smooth scroller for the suit editor's strip: constant physical speed, with direction taken
 * from the custom layout manager.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SuitSmoothScroller extends LinearSmoothScroller {

    public final SuitEditorActivity.MyCustomLayoutManager manager;

    public SuitSmoothScroller(SuitEditorActivity.MyCustomLayoutManager myCustomLayoutManager, Context context) {
        super(context);
        manager = myCustomLayoutManager;
    }

    // Scroll speed of 350 ms per inch.
    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // On a 160 dpi screen this returns about 2.19 ms per pixel, so 160 pixels take 350 ms.
        return 350.0f / displayMetrics.densityDpi;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        // The suit editor's manager decides the direction through vectorForPosition.
        return manager.vectorForPosition(position);
    }
}
