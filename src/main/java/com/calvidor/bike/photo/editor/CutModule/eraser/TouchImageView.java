package com.calvidor.bike.photo.editor.CutModule.eraser;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The eraser's image: fitted to the view, zoomed by {@link #scale} around the centre and moved by
 * a pan offset. While pan is on, one finger moves the image and two fingers zoom it.
 */
public class TouchImageView extends AppCompatImageView {

    /** The user's zoom on top of the fit (1 = fitted). */
    public float scale = 1.0f;
    private float panX, panY;
    private boolean pan;
    private final Matrix drawMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private float lastX, lastY, lastSpan;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /** Re-applies the fit, zoom and pan; a zoom of 1 also clears the pan. */
    public void refresh() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (scale == 1.0f) {
            panX = panY = 0;
        }
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        drawMatrix.reset();
        drawMatrix.postScale(fit * scale, fit * scale);
        drawMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit * scale) / 2 + panX,
                (getHeight() - d.getIntrinsicHeight() * fit * scale) / 2 + panY);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    /** View pixels per bitmap pixel. */
    public float getDrawScale() {
        float[] values = new float[9];
        drawMatrix.getValues(values);
        return values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
    }

    /** The bitmap pixel under a point of this view. */
    public PointF toBitmap(float x, float y) {
        drawMatrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pan) {
            return false;
        }
        if (event.getPointerCount() >= 2) {
            float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastSpan > 0) {
                scale = Math.max(1.0f, Math.min(8.0f, scale * span / lastSpan));
            }
            lastSpan = span;
        } else {
            lastSpan = 0;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                panX += event.getX() - lastX;
                panY += event.getY() - lastY;
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        refresh();
        return true;
    }
}
