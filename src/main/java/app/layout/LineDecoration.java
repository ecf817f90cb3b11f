/*
 * Draws guide lines over a RecyclerView whose layout manager must be a CarouselLayoutManager, with
 * one pass per entry in lines. The stroke width comes from a dimension resource, and the color is
 * recomputed for each entry. The position comes from the manager's edge helper r, never from the
 * entry, so each entry draws the same line. An empty list draws nothing.
 */
package app.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.color.ColorUtilsScratch;

import carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class LineDecoration extends RecyclerView.ItemDecoration {
    public final List lines = new ArrayList();
    public final Paint linePaint = new Paint();

    public LineDecoration() {
        // Defaults only; onDrawOver resets both width and color on every pass.
        this.linePaint.setStrokeWidth(5.0f);
        this.linePaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = this.linePaint;
        paint.setStrokeWidth(parent.getResources().getDimension(2131165449));
        for (LineSpec line : (List<LineSpec>) this.lines) {
            line.getClass();
            // With fraction 1 and blue weighted by 0, each channel works out to magenta's own
            // value, so the paint ends up magenta.
            float fraction = (1.0f - 0.0f);
            ThreadLocal threadLocal = ColorUtilsScratch.TEMP_ARRAY;
            // blend from magenta towards blue
            paint.setColor(Color.argb((int) ((0.0f * Color.alpha(Color.BLUE)) + (Color.alpha(Color.MAGENTA) * fraction)), (int) ((0.0f * Color.red(Color.BLUE)) + (fraction * Color.red(Color.MAGENTA))), (int) ((0.0f * Color.green(Color.BLUE)) + (fraction * Color.green(Color.MAGENTA))), (int) ((fraction * Color.blue(Color.MAGENTA)) + (0.0f * Color.blue(Color.BLUE)))));
            // When C0() is true the line is vertical at x = 0, from topEdge to bottomEdge.
            // Otherwise it is horizontal at y = 0, from leftEdge to rightEdge.
            if ((((CarouselLayoutManager) parent.getLayoutManager()).C0() ? 1 : 0) != 0) {
                c.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).r.topEdge(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).r.bottomEdge(), paint);
            } else {
                c.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).r.leftEdge(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).r.rightEdge(), 0.0f, paint);
            }
        }
    }
}
