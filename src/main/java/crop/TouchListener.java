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
    private PointF last;

    public TouchListener(CropActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        CropActivity a = activity;
        if (a.panning) {
            return false;
        }
        a.updateBrushCursor(event.getX(), event.getY());
        PointF p = a.touchImageView.toBitmap(event.getX(), event.getY() - a.brushView.offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a.brushWidth = (int) (a.brushRadius / a.touchImageView.getDrawScale());
                if (a.drawMode != 4) {
                    a.currentPath.moveTo(p.x, p.y);
                    last = p;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (a.drawMode != 4 && last != null) {
                    a.currentPath.lineTo(p.x, p.y);
                    paintSegment(a, last, p);
                    last = p;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (a.drawMode == 4) {
                    if (p.x >= 0 && p.y >= 0 && p.x < a.workBitmap.getWidth() && p.y < a.workBitmap.getHeight()) {
                        a.screenWidth = (int) p.x;
                        a.spareOffset = (int) p.y;
                        a.fillPending = true;
                        a.progressBar.setVisibility(View.VISIBLE);
                        new FloodFillTask(a, 0).run();
                    }
                } else if (last != null) {
                    a.currentPath.lineTo(p.x, p.y);
                    if (a.drawMode == 7) {
                        a.currentPath.close();
                    }
                    a.clearHistory();
                    a.commitStroke();
                    a.redrawHistory(false);
                }
                last = null;
                a.brushView.invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Paints one piece of an erase or restore stroke at once, as the history will replay it. */
    private static void paintSegment(CropActivity a, PointF from, PointF to) {
        if (a.drawMode != 1 && a.drawMode != 2) {
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(a.brushWidth);
        if (a.drawMode == 1) {
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            paint.setColor(Color.WHITE);
            paint.setShader(new BitmapShader(a.scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        Canvas canvas = a.workCanvas;
        canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        a.touchImageView.invalidate();
    }
}
