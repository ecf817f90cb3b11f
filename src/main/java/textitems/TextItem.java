/*
 * Holds one text sticker of the editor canvas and draws it. updateLayout turns the text and style
 * flags into a StaticLayout and grows the width and height box to fit it. bounds maps that box
 * through the matrix into canvas coordinates. draw paints the selection drawable and the
 * vertically centred text inside the matrix. draw builds the layout only when none exists yet, so
 * later changes to the text or flags show only after updateLayout is called again.
 */
package textitems;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker of the editor canvas: the text, its style and its place (matrix).
 */
public class TextItem extends ItemSelection {
    public final Context context;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public int width;
    public int height;
    /** Opacity 0..255 from the editor's slider. */
    public int textSize = 255;
    public int color = Color.BLACK;
    public int size = 255;
    public int progress = 255;
    public String text = "";
    public String fontName;
    public String style = "Normal";
    public String defaultSize;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public boolean shadow;
    public boolean underline;
    public boolean bold;
    public Drawable drawable;
    public StaticLayout layout;

    public TextItem(Context context) {
        this.context = context;
        // The default size is 30 density-independent units, so on a screen with density 2 the
        // paint gets 60 pixels.
        paint.setTextSize(30 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Rebuilds the text layout from text, paint, alignment and style flags; the box grows to hold it. */
    public void updateLayout() {
        paint.setUnderlineText(underline);
        if (shadow) {
            paint.setShadowLayer(6, 3, 3, Color.DKGRAY);
        } else {
            paint.clearShadowLayer();
        }
        // textSize is applied as the paint's alpha: 255 draws the text opaque, and 100 draws it at
        // about 39% opacity.
        paint.setAlpha(textSize);
        // The width is the larger of the current box and the widest line plus 20 px of margin. For
        // example, a 140.3 px line in a 100 px box gives ceil 141 + 20 = 161. The box never
        // shrinks here, so shortening the text keeps the old width.
        int w = Math.max(width, (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint)) + 20);
        // Because w is at least the widest line, lines break only at the text's own newlines.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w).setAlignment(alignment).build();
        width = w;
        // The height likewise only grows, to the layout height plus 20 px.
        height = Math.max(height, layout.getHeight() + 20);
    }

    /** The item's box in canvas coordinates. */
    public RectF bounds() {
        RectF r = new RectF(0, 0, width, height);
        // mapRect returns the axis-aligned box around the mapped corners, so for a rotated item it
        // is larger than the text box itself.
        matrix.mapRect(r);
        return r;
    }

    public void draw(Canvas canvas, boolean selected) {
        if (layout == null) {
            updateLayout();
        }
        canvas.save();
        // Everything up to restore is drawn in the item's own coordinates; restore keeps the
        // matrix from affecting later drawing.
        canvas.concat(matrix);
        // The selection drawable fills the whole box behind the text, and only while the item is
        // selected.
        if (selected && drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        // Centres the layout vertically: a 100 px box with a 60 px layout shifts the text down by
        // (100 - 60) / 2 = 20 px.
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
