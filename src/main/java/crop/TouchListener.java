/*
 * Maps each touch on the eraser's image to bitmap coordinates, shifted up by the brush offset, and
 * edits the CropActivity's shared state. A down starts the current path. Each move extends it and,
 * for erase or restore, paints that piece straight into the work canvas. On lift a lasso path is
 * closed, and then clearHistory, commitStroke and redrawHistory(false) run in that order. In
 * flood-fill mode nothing is drawn: the lift point, if it falls inside the work bitmap, is stored
 * on the activity and a FloodFillTask runs.
 */
package crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.crop.FloodFillTask;

import com.calvidor.bike.photo.editor.CutModule.CropActivity;

/**
 * Kind 0: the eraser screen's finger input. The brush works offset pixels above the finger.
 * Modes 1 (erase) and 2 (restore) paint the stroke as the finger moves, 7 (lasso) records the
 * outline, and each ends in a history entry when the finger lifts. Mode 4 flood-fills from the
 * lifted point. While panning, the image view itself takes the touches.
 */
public final class TouchListener implements View.OnTouchListener {
    public final CropActivity activity;
    public final int kind;
    /**
     * Previous bitmap point of the stroke. It is null between strokes and never set in mode 4, so
     * a move or up with no down before it draws nothing.
     */
    private PointF last;

    public TouchListener(CropActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the image view handle the touches itself while panning.
        if (activity.panning) {
            return false;
        }
        activity.updateBrushCursor(event.getX(), event.getY());
        // The point under the brush, not under the finger, converted to bitmap pixels.
        PointF point = activity.touchImageView.toBitmap(event.getX(), event.getY() - activity.brushView.offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Converts the brush size from screen pixels to bitmap pixels: a radius of 40 at a
                // draw scale of 2 gives a width of 20.
                activity.brushWidth = (int) (activity.brushRadius / activity.touchImageView.getDrawScale());
                if (activity.drawMode != 4) {
                    activity.currentPath.moveTo(point.x, point.y);
                    last = point;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activity.drawMode != 4 && last != null) {
                    activity.currentPath.lineTo(point.x, point.y);
                    paintSegment(activity, last, point);
                    last = point;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (activity.drawMode == 4) {
                    // A lift outside the bitmap is ignored. screenWidth and spareOffset carry the
                    // seed point to the fill task.
                    if (point.x >= 0 && point.y >= 0 && point.x < activity.workBitmap.getWidth() && point.y < activity.workBitmap.getHeight()) {
                        activity.screenWidth = (int) point.x;
                        activity.spareOffset = (int) point.y;
                        activity.fillPending = true;
                        activity.progressBar.setVisibility(View.VISIBLE);
                        new FloodFillTask(activity, 0).run();
                    }
                } else if (last != null) {
                    activity.currentPath.lineTo(point.x, point.y);
                    if (activity.drawMode == 7) {
                        activity.currentPath.close();
                    }
                    activity.clearHistory();
                    activity.commitStroke();
                    activity.redrawHistory(false);
                }
                // Cleared so that moves before the next down draw nothing.
                last = null;
                activity.brushView.invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Paints one piece of an erase or restore stroke at once, as the history will replay it. */
    private static void paintSegment(CropActivity activity, PointF from, PointF to) {
        // Lasso and the other modes only record the path; only erase and restore paint while the
        // finger moves.
        if (activity.drawMode != 1 && activity.drawMode != 2) {
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(activity.brushWidth);
        if (activity.drawMode == 1) {
            // SRC mode with a transparent colour replaces the pixels with transparency, erasing
            // them. Restore instead paints through a repeating shader of scaledBitmap, copying its
            // pixels back at the same canvas coordinates.
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            paint.setColor(Color.WHITE);
            paint.setShader(new BitmapShader(activity.scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        Canvas canvas = activity.workCanvas;
        canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        activity.touchImageView.invalidate();
    }
}
