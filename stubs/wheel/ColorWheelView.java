/*
 * Draws the renderer's wheel in a square view with a ring in the selected colour; each touch turns
 * the finger's angle and relative distance into a colour and tells change listeners, and lifting
 * the finger also tells select listeners.
 */
package wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import colorpicker.OnColorChangedListener;
import colorpicker.OnColorSelectedListener;
import renderers.ColorRenderer;

/** Stand-in for the colour-picker library's wheel view: a touch picks the colour under the finger. */
public class ColorWheelView extends View {
    public final ArrayList<OnColorChangedListener> colorChangeListeners = new ArrayList<>();
    public final ArrayList<OnColorSelectedListener> colorSelectListeners = new ArrayList<>();
    public int selectedColor = Color.WHITE;
    public int editTextColor = Color.BLACK;
    private ColorRenderer renderer = new ColorRenderer();
    private int density = 10;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColorEditTextColor(int color) {
        editTextColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        for (OnColorChangedListener l : colorChangeListeners) {
            l.onColorChanged(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, r * 0.9f, density);
        markPaint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.95f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) * 0.45f;
        setSelectedColor(ColorRenderer.colorAt((float) Math.toDegrees(Math.atan2(dy, dx)), (float) Math.hypot(dx, dy) / r));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (OnColorSelectedListener l : colorSelectListeners) {
                l.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
