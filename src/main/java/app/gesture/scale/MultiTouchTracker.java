/*
 * Follows a two-pointer gesture by remembering the ids of two pointers and a copy of the event the
 * gesture started from. Each update compares the current event with that start copy. It stores the
 * vector from the first pointer to the second, their midpoint as the focus, and the summed
 * pressure now and at the start. Callers must set startEvent and both ids before calling update.
 * reset returns the copied events to the pool and ends the gesture, but leaves the focus, delta
 * and isFirstPointer as they were.
 */
package app.gesture.scale;

import android.view.MotionEvent;

public final class MultiTouchTracker {
    /**
     * Vector from the first tracked pointer to the second as of the latest update, zeroed at the
     * start of each update.
     */
    public final ReusablePointF delta = new ReusablePointF(0f, 0f);
    public float focusX;
    public float focusY;
    public float pressureSum;
    public float startPressureSum;
    public boolean inProgress;

    /**
     * Tells which tracked id a later POINTER_DOWN keeps while a gesture runs: true keeps
     * firstPointerId, false keeps secondPointerId.
     */
    public boolean isFirstPointer;
    /**
     * Set when a tracked id is missing from an event; the listener then skips tracking until the
     * next ACTION_DOWN resets it.
     */
    public boolean invalidGesture;
    public int firstPointerId;
    public int secondPointerId;
    /**
     * Both events are copies from MotionEvent.obtain, held here and recycled before they are
     * replaced or dropped.
     */
    public MotionEvent prevEvent;
    public MotionEvent startEvent;
    public final TransformState transformState;

    public MultiTouchTracker(TransformState transformState) {
        this.transformState = transformState;
    }

    public final void reset() {
        if (this.startEvent != null) {
            this.startEvent.recycle();
            this.startEvent = null;
        }

        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }

        this.inProgress = false;
        // -1 marks an id as unset.
        this.firstPointerId = -1;
        this.secondPointerId = -1;
        this.invalidGesture = false;
    }

    public final void update(MotionEvent event) {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
        }

        this.prevEvent = MotionEvent.obtain(event);
        this.delta.set(0f, 0f);

        float focusX1;
        float focusY1;
        float delY;
        // startEvent must not be null here, or the findPointerIndex call throws.
        MotionEvent previousEvent = this.startEvent;

        int previousFirstIndex = previousEvent.findPointerIndex(this.firstPointerId);
        int previousSecondIndex = previousEvent.findPointerIndex(this.secondPointerId);
        int currentFirstIndex = event.findPointerIndex(this.firstPointerId);
        int currentSecondIndex = event.findPointerIndex(this.secondPointerId);

        boolean invalidIndices =
                previousFirstIndex < 0 ||
                        previousSecondIndex < 0 ||
                        currentFirstIndex < 0 ||
                        currentSecondIndex < 0;

        // If either id has no index in either event, the gesture is marked invalid and the delta
        // stays zero.
        if (invalidIndices) {
            this.invalidGesture = true;
            new Throwable();
            return;
        }

        float previousX1 = previousEvent.getX(previousFirstIndex);
        float previousY1 = previousEvent.getY(previousFirstIndex);
        float previousX2 = previousEvent.getX(previousSecondIndex);
        float previousY2 = previousEvent.getY(previousSecondIndex);

        float currentX1 = event.getX(currentFirstIndex);
        float currentY1 = event.getY(currentFirstIndex);
        float currentX2 = event.getX(currentSecondIndex);
        float currentY2 = event.getY(currentSecondIndex);

        float delX = currentX2 - currentX1;
        delY = currentY2 - currentY1;

        this.delta.set(delX, delY);

        // The focus is the midpoint: pointers at (100, 200) and (300, 400) give a delta of (200,
        // 200) and a focus of (200, 300).
        focusX1 = delX * 0.5f;
        focusY1 = delY * 0.5f;

        this.focusX = currentX1 + focusX1;
        this.focusY = currentY1 + focusY1;

        float eventTimeDiff = event.getEventTime() - previousEvent.getEventTime();

        float pressure = event.getPressure(currentFirstIndex) + event.getPressure(currentSecondIndex);
        float prevPressure = previousEvent.getPressure(previousFirstIndex) + previousEvent.getPressure(previousSecondIndex);

        // The listener divides pressureSum by startPressureSum to decide whether a move counts.
        this.pressureSum = pressure;
        this.startPressureSum = prevPressure;
    }

    /**
     * Returns the lowest index that is neither ignoreIndex nor the index of ignorePointerId, or -1
     * when none is left; passing -1 as ignoreIndex excludes only the pointer id.
     */
    public static int findOtherPointerIndex(int ignorePointerId, int ignoreIndex, MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int secondIgnoredIndex = event.findPointerIndex(ignorePointerId);

        for (int i = 0; i < pointerCount; i++) {
            if (i != ignoreIndex && i != secondIgnoredIndex) {
                return i;
            }
        }

        return -1;
    }
}
