/*
 * Hosts the editors' child views and draws a list of text items above them, with later items drawn
 * over earlier ones. Touch is handled in two stages. onInterceptTouchEvent looks at each new first
 * finger: it picks the topmost item under it and claims the gesture, or else clears the selection
 * and lets the children have the touch. onTouchEvent then drags the selected item with one finger,
 * or scales it about its frame's centre by the change in distance between two fingers.
 * selectedSticker, closeRect and the last touch values are the state shared across these calls.
 */
package com.calvidor.bike.photo.editor.OtherLIb.newlib.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import panels.EditCallback;
import textitems.ItemSelectListener;
import textitems.TextItem;

/**
 * The editors' canvas: its child views (background, image stickers, overlay texts) with the text
 * items drawn on top. A text item is selected by a tap and moved by one finger or scaled by two;
 * a tap elsewhere clears the selection. Its drawing is what the editors save.
 */
public class StickerView extends FrameLayout {
    /**
     * Drawing walks this list from the start and hit testing from the end, so the item drawn on
     * top is the one a tap picks.
     */
    public final ArrayList<TextItem> stickers = new ArrayList<>();
    /** The selected text item, null when none. */
    public TextItem selectedSticker;
    /** Frame of the selected item as last drawn; null when none is drawn. */
    public RectF closeRect;
    public ItemSelectListener itemSelectListener;
    public EditCallback editCallback;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private float lastSpan;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.parseColor("#3498DB"));
    }

    /** Adds a text item in the middle of the canvas and selects it. */
    public void addSticker(TextItem item) {
        // Centres the item: a 200×100 item on a 1000×800 canvas starts at (400, 350). If this is
        // called before layout, the width is 0 and the offset goes negative.
        item.matrix.setTranslate((getWidth() - item.width) / 2f, (getHeight() - item.height) / 2f);
        stickers.add(item);
        selectedSticker = item;
        invalidate();
    }

    public void clearSelection() {
        selectedSticker = null;
        closeRect = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Reset each frame so it stays null when no item in the list is the selected one.
        closeRect = null;
        for (TextItem item : stickers) {
            item.draw(canvas, item == selectedSticker);
            if (item == selectedSticker) {
                closeRect = item.bounds();
                canvas.drawRect(closeRect, framePaint);
            }
        }
    }

    private TextItem itemAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).bounds().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a new first finger decides who gets the gesture. Later events reach onTouchEvent
        // only when this view claimed the gesture at the down.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        TextItem hit = itemAt(event.getX(), event.getY());
        // A tap on empty space clears the selection and asks the editor to hide its tools. It
        // still returns false, so the child views receive the touch.
        if (hit == null) {
            if (selectedSticker != null) {
                clearSelection();
                if (editCallback != null) {
                    editCallback.hideTools();
                }
            }
            return false;
        }
        selectedSticker = hit;
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        if (itemSelectListener != null) {
            itemSelectListener.showItemOptions(hit);
        }
        // Returning true sends this event and the rest of the gesture to onTouchEvent instead of
        // the children.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TextItem item = selectedSticker;
        if (item == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger sets the starting distance that later moves compare against.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float s = span(event);
                    // Skips scaling when either distance is 0, avoiding a division by zero. A span
                    // that grows from 200 to 300 px scales the item by 1.5 about its centre.
                    if (lastSpan > 0 && s > 0) {
                        RectF b = item.bounds();
                        item.matrix.postScale(s / lastSpan, s / lastSpan, b.centerX(), b.centerY());
                    }
                    lastSpan = s;
                } else {
                    // One finger moves the item by the change since the last event, which is why
                    // lastX and lastY are updated after every move.
                    item.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent e) {
        // Distance between the first two pointers, or 0 with fewer than two.
        return e.getPointerCount() < 2 ? 0 : (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
