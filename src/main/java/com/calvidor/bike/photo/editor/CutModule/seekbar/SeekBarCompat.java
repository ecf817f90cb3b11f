/*
 * Tints a SeekBar's thumb, progress and progress background, taking colors and thumb opacity from
 * layout attributes and falling back to theme colors. The constructor reads the attributes, pairs
 * each color array index by index with the shared tintStates rows, and applies the resulting
 * ColorStateLists and the thumb alpha. setThumbColor and setThumbAlpha change the same thumb state
 * after construction. setEnabled also hooks a layout task into the view tree.
 */
package com.calvidor.bike.photo.editor.CutModule.seekbar;

import tasks.LayoutTask;

import com.calvidor.bike.photo.editor.R;

import listeners.LayoutListener;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

@SuppressLint({"AppCompatCustomView"})
public class SeekBarCompat extends SeekBar implements View.OnTouchListener {
    public static final int DEFAULT_VALUE;
    // Indices line up with tintStates (enabled, pressed, disabled, fallback); index 2 stays light
    // gray so a disabled thumb always looks gray.
    public final int[] thumbTintColors = {Color.BLACK, Color.BLACK, Color.LTGRAY, Color.BLACK};
    public int thumbColor;
    public int thumbAlpha;
    // A ColorStateList picks the first row whose states all match, and a negated attribute means
    // that state must be absent. The empty last row matches anything, so it is the fallback. An
    // enabled and pressed thumb matches row 0 first, which is harmless because rows 0 and 1 get
    // the same color.
    public final int[][] tintStates = new int[][]{{android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}};

    static {
        DEFAULT_VALUE = 0;
    }

    @SuppressLint({"ResourceType"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] progressTintColors = {Color.BLACK, Color.BLACK, Color.LTGRAY, Color.BLACK};
        int[] progressBackgroundColors = {Color.BLACK, Color.BLACK, Color.LTGRAY, Color.BLACK};

        new GradientDrawable();
        TypedArray typedArrayThum;
        TypedArray typedArrayThumb;
        thumbAlpha = 255;
        // The code reads indices 0 to 3 of this array as thumb color, progress color, progress
        // background color and thumb opacity fraction.
        typedArrayThum = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SeekBarCompat, 0, 0);
        typedArrayThumb = context.getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.background, android.R.attr.enabled}, 0, 0);

        try {
            // theme color attributes used as defaults
            TypedArray typedArrayThumb2 = context.getTheme().obtainStyledAttributes(new int[]{
                    2130968874,
                    2130968876});
            // Black is used when the theme does not define the attribute; this theme color is only
            // the default for an unset thumb color.
            int themeThumbColor = typedArrayThumb2.getColor(0, Color.BLACK);
            typedArrayThumb2.recycle();
            thumbColor = typedArrayThum.getColor(0, themeThumbColor);


            typedArrayThumb2 = context.getTheme().obtainStyledAttributes(new int[]{
                    2130968874,
                    2130968876});
            int themeProgressColor = typedArrayThumb2.getColor(0, Color.BLACK);
            typedArrayThumb2.recycle();
            int progressColor = typedArrayThum.getColor(1, themeProgressColor);


            int progressBackgroundColor = typedArrayThum.getColor(2, Color.BLACK);
            // The opacity fraction is scaled to 0..255, so 0.5 gives 127 (the cast drops .5) and
            // the default 1 gives fully opaque 255.
            thumbAlpha = (int) (typedArrayThum.getFloat(3, 1f) * 255f);

            typedArrayThumb.getColor(0, 0);
            typedArrayThumb.getBoolean(1, true);

            // Keeps the track drawn continuously under the thumb instead of splitting it around
            // the thumb.
            this.setSplitTrack(false);
            thumbTintColors[0] = thumbColor;
            thumbTintColors[1] = thumbColor;
            thumbTintColors[2] = Color.LTGRAY;
            this.setThumbTintList(new ColorStateList(this.tintStates, thumbTintColors));

            progressTintColors[0] = progressColor;
            progressTintColors[1] = progressColor;
            // Index 2 keeps light gray from the array initializer, so disabled progress is gray.
            this.setProgressTintList(new ColorStateList(this.tintStates, progressTintColors));
            progressBackgroundColors[0] = progressBackgroundColor;
            progressBackgroundColors[1] = progressBackgroundColor;
            this.setProgressBackgroundTintList(new ColorStateList(this.tintStates, progressBackgroundColors));
            // Alpha is set on the thumb drawable itself, separately from its tint list.
            this.getThumb().setAlpha(thumbAlpha);

            typedArrayThum.recycle();
            typedArrayThumb.recycle();
        } catch (Throwable t) {
            typedArrayThum.recycle();
            typedArrayThumb.recycle();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The task is wrapped in a listener registered for global layout callbacks, so it runs on
        // layout passes rather than inside this call.
        LayoutTask task = new LayoutTask(this, 1);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, task));
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setThumbAlpha(int alpha) {
        this.thumbAlpha = alpha;
        this.getThumb().setAlpha(this.thumbAlpha);

        // Setting the same layout params triggers a layout request so the new alpha shows.
        this.setLayoutParams(this.getLayoutParams());
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        // This local name refers to the field array, so the writes below change the field.
        int[] thumbTintColors = this.thumbTintColors;
        thumbTintColors[0] = color;
        thumbTintColors[1] = color;
        thumbTintColors[2] = Color.LTGRAY;
        this.setThumbTintList(new ColorStateList(this.tintStates, this.thumbTintColors));
        this.invalidate();
        this.requestLayout();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

}
