/*
 * Touch listener that runs every event through two passes. The first pass drives the
 * MultiTouchTracker: it picks which two pointers form a gesture and saves the start focus as the
 * pivot in the TransformState. On moves it shifts the view's pivot there, moves the view by the
 * focus offset, clamps its scale and normalizes its rotation. The second pass follows one active
 * pointer: it times presses to spot double taps and long presses, records the view as the selected
 * TextView on the host's activity, and drags it vertically while no two-pointer gesture runs. It
 * returns true for every event.
 */
package app.gesture.scale;

import callbacks.ActivityCallback;
import app.editor.handlers.BikeAdCallback;
import app.editor.handlers.SuitAdCallback;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class ScaleRotateTouchListener implements View.OnTouchListener {
    /**
     * Sum of the press times, in milliseconds, of the presses counted in tapCount; cleared
     * together with it.
     */
    public long tapDuration;
    /**
     * Set on each down and cleared once a press of at least 500 ms ends.
     */
    public boolean longPressArmed;

    /**
     * Number of downs since the last reset; the second down decides between a double tap and a
     * plain release.
     */
    public int tapCount;
    /**
     * Y of the active pointer when it went down or took over; the drag offset is measured from it.
     */
    public float lastTouchY;
    /**
     * Wall clock time of the last down, from System.currentTimeMillis.
     */
    public long downTime;
    /**
     * Pointer followed by the single-pointer pass; -1 when there is none.
     */
    public int activePointerId;

    public final MultiTouchTracker gestureTracker;
    public final ActivityCallback host;

    public ScaleRotateTouchListener(ActivityCallback host) {
        this.host = host;
        this.tapCount = 0;
        this.lastTouchY = 0.0f;
        this.downTime = 0L;
        this.activePointerId = -1;
        this.gestureTracker = new MultiTouchTracker(new TransformState(this));
    }

    /**
     * Moves the view by (0, moveY) in its own axes. The vector is mapped through the view's
     * matrix, which applies scale and rotation but not translation, before it is added to the
     * translation. At rotation 90 and scale 1, a moveY of 10 shifts the view 10 pixels left.
     */
    public static void translate(View view, float moveY) {
        float[] move = new float[] { 0f, moveY };
        Matrix matrix = view.getMatrix();
        matrix.mapVectors(move);
        view.setTranslationX(view.getTranslationX() + move[0]);
        view.setTranslationY(view.getTranslationY() + move[1]);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MultiTouchTracker tracker = this.gestureTracker;
        int actionMasked = event.getActionMasked();
        // Each new stream starts clean, which also clears any invalidGesture left from an earlier
        // stream.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            tracker.reset();
        }

        // After a tracked pointer goes missing, the whole two-pointer pass is skipped until the
        // next ACTION_DOWN.
        if (!tracker.invalidGesture) {
            TransformState transformState = tracker.transformState;
            if (tracker.inProgress) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int index = event.getActionIndex();
                        int pointerId = event.getPointerId(index);
                        boolean needsUpdate = true;
                        // With more than two pointers down, lifting a tracked pointer swaps in
                        // another one and restarts the gesture from this event, while lifting an
                        // untracked pointer leaves the gesture running.
                        if (pointerCount > 2) {
                            int firstId = tracker.firstPointerId;
                            if (pointerId == firstId) {
                                // The lifted index and the second tracked pointer are excluded, so
                                // with three pointers down the third one is chosen.
                                int newIndex = MultiTouchTracker.findOtherPointerIndex(tracker.secondPointerId, index, event);
                                if (newIndex >= 0) {
                                    tracker.firstPointerId = event.getPointerId(newIndex);
                                    tracker.isFirstPointer = true;
                                    tracker.startEvent.recycle();
                                    tracker.startEvent = MotionEvent.obtain(event);
                                    tracker.update(event);
                                    transformState.saveFrom(tracker);
                                    tracker.inProgress = true;
                                    needsUpdate = false;
                                }
                            } else if (pointerId != tracker.secondPointerId) {
                                needsUpdate = false;
                            } else {
                                int newIndex = MultiTouchTracker.findOtherPointerIndex(firstId, index, event);
                                if (newIndex >= 0) {
                                    tracker.secondPointerId = event.getPointerId(newIndex);
                                    tracker.isFirstPointer = false;
                                    tracker.startEvent.recycle();
                                    tracker.startEvent = MotionEvent.obtain(event);
                                    tracker.update(event);
                                    transformState.saveFrom(tracker);
                                    tracker.inProgress = true;
                                    needsUpdate = false;
                                }
                            }
                            tracker.startEvent.recycle();
                            tracker.startEvent = MotionEvent.obtain(event);
                            tracker.update(event);
                        }

                        // Still true when only two pointers were down or no replacement was found:
                        // one last update runs, then the gesture ends.
                        if (needsUpdate) {
                            tracker.update(event);

                            // the pointer that stays down becomes the single tracked pointer
                            int remainingId = tracker.firstPointerId;
                            if (pointerId == remainingId) {
                                remainingId = tracker.secondPointerId;
                            }
                            int remainingIndex = event.findPointerIndex(remainingId);
                            // The focus moves to the remaining pointer before reset, which leaves
                            // the focus values untouched.
                            tracker.focusX = event.getX(remainingIndex);
                            tracker.focusY = event.getY(remainingIndex);

                            // reset clears both ids and inProgress, so the first id is restored
                            // afterwards for the next POINTER_DOWN.
                            tracker.reset();
                            tracker.firstPointerId = remainingId;
                            tracker.isFirstPointer = true;
                        }
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int currentFirst = tracker.firstPointerId;
                        int currentSecond = tracker.secondPointerId;

                        // reset recycles the old start event, and a fresh copy must be stored
                        // before update, which reads it.
                        tracker.reset();
                        tracker.startEvent = MotionEvent.obtain(event);

                        // Keeps whichever tracked pointer the flag points to and pairs it with the
                        // new pointer.
                        tracker.firstPointerId = tracker.isFirstPointer ? currentFirst : currentSecond;
                        tracker.secondPointerId = event.getPointerId(event.getActionIndex());
                        tracker.isFirstPointer = false;

                        int firstIndex = event.findPointerIndex(tracker.firstPointerId);
                        // If that pointer is no longer in the event, or is the new pointer itself,
                        // another pointer that is down is taken instead.
                        if (firstIndex < 0 || tracker.firstPointerId == tracker.secondPointerId) {
                            tracker.firstPointerId =
                                    event.getPointerId(MultiTouchTracker.findOtherPointerIndex(tracker.secondPointerId, -1, event));
                        }

                        // Because the start event and the current event are the same here, the
                        // pressure ratio starts at 1 and the saved pivot is the current midpoint.
                        tracker.update(event);
                        transformState.saveFrom(tracker);
                        tracker.inProgress = true;
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                        tracker.reset();
                        break;

                    case MotionEvent.ACTION_MOVE: {
                        tracker.update(event);

                        // Moves where the summed pressure fell to 67% or less of its start value
                        // are ignored: a start of 1.0 and a current 0.6 skips the move. A start
                        // sum of zero yields Infinity or NaN, and neither skips.
                        if (tracker.pressureSum / tracker.startPressureSum <= 0.67f) {
                            break;
                        }

                        float pivotX = transformState.pivotX;
                        float pivotY = transformState.pivotY;
                        // Vertical distance of the current finger midpoint from the midpoint saved
                        // when the gesture started.
                        float moveY = tracker.focusY - pivotY;
                        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                            // move the pivot while keeping the view where it is on screen
                            float[] before = {0f, 0f};
                            // The shift is found by mapping the view's local origin through its
                            // matrix before and after the pivot is set.
                            view.getMatrix().mapPoints(before);
                            view.setPivotX(pivotX);
                            view.setPivotY(pivotY);
                            float[] after = {0f, 0f};
                            view.getMatrix().mapPoints(after);
                            float offsetY = after[1] - before[1];
                            view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                            view.setTranslationY(view.getTranslationY() - offsetY);
                        }
                        translate(view, moveY);

                        float scaleX = view.getScaleX() * 1;
                        float rotation = view.getRotation() + 0;

                        // Scale is kept between 0.5 and 10 and applied to both axes, so 12 becomes
                        // 10 and 0.3 becomes 0.5.
                        scaleX = Math.max(0.5f, Math.min(10, scaleX));
                        view.setScaleX(scaleX);
                        view.setScaleY(scaleX);

                        // Rotation is folded into the range -180 to 180 degrees: 190 becomes -170
                        // and -200 becomes 160.
                        if (rotation > 180) {
                            rotation -= 360;
                        } else if (rotation < -180) {
                            rotation += 360;
                        }
                        view.setRotation(rotation);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        tracker.reset();
                        break;
                }
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        // The first pointer of a new stream is the one any later gesture starts
                        // from.
                        tracker.firstPointerId = event.getPointerId(0);
                        tracker.isFirstPointer = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        tracker.reset();
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        if (tracker.startEvent != null) {
                            tracker.startEvent.recycle();
                        }
                        tracker.startEvent = MotionEvent.obtain(event);

                        int firstIndex = event.findPointerIndex(tracker.firstPointerId);
                        int addIndex = event.getActionIndex();

                        tracker.secondPointerId = event.getPointerId(addIndex);
                        // A first id that is missing from the event, or that belongs to the new
                        // pointer, is replaced by another pointer that is down.
                        if (firstIndex < 0 || firstIndex == addIndex) {
                            tracker.firstPointerId = event.getPointerId(MultiTouchTracker.findOtherPointerIndex(tracker.secondPointerId, -1, event));
                        }

                        // With this flag false, the next POINTER_DOWN during the gesture keeps
                        // secondPointerId, the pointer that joined most recently.
                        tracker.isFirstPointer = false;
                        tracker.update(event);
                        transformState.saveFrom(tracker);
                        // From here on, events go to the in-progress branch.
                        tracker.inProgress = true;
                        break;
                }
            }
        }

        int motion = event.getAction();

        view.getId();

        switch (motion & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first pointer of the stream becomes the active one for dragging and tap
                // timing.
                motion = event.getPointerId(0);
                this.lastTouchY = event.getY();
                this.activePointerId = motion;
                this.downTime = System.currentTimeMillis();
                tapCount++;
                if (!longPressArmed) {
                    longPressArmed = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                // Press times add up across presses, so for a double tap this is the total time
                // both presses were down, not the gap between the taps.
                this.tapDuration = (this.tapDuration + (System.currentTimeMillis() - this.downTime));

                int state = tapCount;

                // When this is not the second tap, a press held for 500 ms or longer while armed
                // is a long press: it disarms and returns at once, skipping the move below.
                if (state != 2) {
                    if (longPressArmed && (System.currentTimeMillis() - this.downTime) >= 500L) {
                        this.longPressArmed = false;
                        return true;
                    }
                } else if (this.tapDuration > 400L) {
                    tapCount = 0;
                    this.tapDuration = 0L;
                } else {
                    tapCount = 0;
                    this.tapDuration = 0L;
                    return true;
                }
                // falls through to move the view to the final position

            case MotionEvent.ACTION_MOVE: {

                // Index of the active pointer in this event; -1 means it is absent, so nothing is
                // selected or moved.
                int pi = event.findPointerIndex(activePointerId);
                if (pi != -1) {

                    float x = event.getX(pi);
                    float y = event.getY(pi);
                    ActivityCallback callback = host;
                    view.getId();
                    // Type 8 sets the bike activity's field and any other type sets the suit
                    // activity's field; the target must be of the matching class and the view a
                    // TextView, or the cast throws.
                    switch (callback.type) {
                        case 8:
                            BikeAdCallback bikeAdCallback = (BikeAdCallback) callback.target;
                            bikeAdCallback.activity.activeTextView = (TextView) view;
                            break;
                        default:
                            SuitAdCallback suitAdCallback = (SuitAdCallback) callback.target;
                            suitAdCallback.activity.selectedTextView = (TextView) view;
                            break;
                    }

                    // While two pointers drive the gesture, the two-pointer pass moves the view
                    // instead of this vertical drag.
                    if (!gestureTracker.inProgress) {
                        translate(view, y - this.lastTouchY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                // A cancelled press is no tap, so the count starts again.
                tapCount = 0;
                this.tapDuration = 0L;
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                int pi = event.getActionIndex();
                int pointerId = event.getPointerId(pi);
                // If the active pointer lifts, the other of the first two indexes takes over and
                // lastTouchY is rebased to its position, so the drag does not jump.
                if (pointerId == activePointerId) {
                    if (pi != 0) {
                        pi = 0;
                    } else {
                        pi = 1;
                    }
                    float x = event.getX(pi);
                    float y = event.getY(pi);
                    this.lastTouchY = y;
                    activePointerId = event.getPointerId(pi);
                }
                break;
            }
        }

        return true;
    }
}
