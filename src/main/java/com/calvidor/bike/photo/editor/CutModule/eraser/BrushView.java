package com.calvidor.bike.photo.editor.CutModule.eraser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The eraser's cursor, drawn over the image: the brush (mode 1, a circle), the auto-erase target
 * (mode 2, a cross) or the lasso point (mode 3, a dot) at offset pixels above the finger, and a
 * marker at the finger. Mode 0 (pan) draws nothing.
 */
public class BrushView extends View {

    public float offset;
    public float centerX, centerY;
    public float radius;
    /** The offset slider's last progress: the slider moves the cursor by the change. */
    public float lastProgress;
    private int mode = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 0) {
            return;
        }
        float y = centerY - offset;
        paint.setColor(Color.RED);
        if (mode == 1) {
            canvas.drawCircle(centerX, y, radius, paint);
        } else if (mode == 2) {
            canvas.drawLine(centerX - radius, y, centerX + radius, y, paint);
            canvas.drawLine(centerX, y - radius, centerX, y + radius, paint);
        } else {
            canvas.drawCircle(centerX, y, 6, paint);
        }
        paint.setColor(Color.BLUE);
        canvas.drawCircle(centerX, centerY, 12, paint);
    }
}
