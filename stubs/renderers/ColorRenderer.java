package renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the colour-picker library's wheel renderer: draws rings of colour dots, hue by
 * angle and saturation by distance from the centre.
 */
public class ColorRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float cx, float cy, float radius, int density) {
        float step = radius / density;
        for (int ring = 0; ring <= density; ring++) {
            float r = ring * step;
            int dots = Math.max(1, (int) (2 * Math.PI * r / step));
            for (int i = 0; i < dots; i++) {
                double a = 2 * Math.PI * i / dots;
                paint.setColor(colorAt((float) Math.toDegrees(a), r / radius));
                canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), step * 0.45f, paint);
            }
        }
    }

    public static int colorAt(float degrees, float saturation) {
        return Color.HSVToColor(new float[]{(degrees + 360) % 360, Math.min(1, saturation), 1});
    }
}
