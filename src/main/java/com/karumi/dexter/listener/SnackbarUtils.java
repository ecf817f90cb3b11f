/*
 * Builds and queues a snackbar through a custom SnackbarWidget and the shared SnackbarManager.
 * show walks up from the given view to find a host layout and inflates one of two content layouts
 * depending on two theme attributes. It then sets the message, an optional action button and an
 * optional callback. Last, it adjusts the duration for accessibility and, under the manager's
 * lock, either refreshes the current record's timeout or makes this bar the next record.
 */
package com.karumi.dexter.listener;

import app.dispatch.SnackbarManager;
import app.feedback.SnackbarRecord;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbar.ActionClickListener;
import snackbar.ManagerCallback;
import snackbar.SnackbarWidget;

public class SnackbarUtils {
    public static void show(View view, String message, int duration, String action, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback callback) {
        int[] attrs = SnackbarWidget.BUTTON_STYLE_ATTRS;
        ViewGroup parent = null;
        View currentView = view;

        // Logic to find a suitable root view (CoordinatorLayout or FrameLayout)
        do {
            // The walk stops at the first CoordinatorLayout or at the FrameLayout whose id is
            // android.R.id.content. Any other FrameLayout is only kept as a fallback and is
            // replaced by one higher up, so the outermost plain FrameLayout wins when neither
            // stopping case occurs.
            if (currentView instanceof CoordinatorLayout) {
                parent = (ViewGroup) currentView;
                break;
            } else if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    parent = (ViewGroup) currentView;
                    break;
                } else {
                    parent = (ViewGroup) currentView;
                }
            }
            if (currentView != null) {
                ViewParent parentView = currentView.getParent();
                currentView = (parentView instanceof View) ? (View) parentView : null;
            }
        } while (currentView != null);

        if (parent == null) {
            // This is reached when neither the view nor any ancestor is a CoordinatorLayout or
            // FrameLayout, and also when the view is null.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // If either of the two styled attributes is missing (reported as -1), the first layout is
        // inflated; otherwise the second one is.
        TypedArray a = context.obtainStyledAttributes(SnackbarWidget.BUTTON_STYLE_ATTRS);
        int attr1 = a.getResourceId(0, -1);
        int attr2 = a.getResourceId(1, -1);
        // The TypedArray is recycled as soon as both ids are read, so it can be reused.
        a.recycle();

        int resLayout = (attr1 == -1 || attr2 == -1) ? 2131492922 : 2131492994;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resLayout, parent, false);
        SnackbarWidget bar = new SnackbarWidget(context, parent, contentLayout, contentLayout);

        ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(message);
        bar.duration = duration;

        // The action is only touched when both the text and the listener are non-null. Empty text
        // hides the button and clears hasAction; a null argument leaves the button as inflated and
        // hasAction as it was.
        if (action != null && listener != null) {
            Button actionView = ((SnackbarContentLayout) bar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(action)) {
                bar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(action);
                actionView.setOnClickListener(new ActionClickListener(bar, listener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                bar.hasAction = false;
            }
        }

        if (callback != null) {
            bar.callbacks.add(callback);
        }

        // Queue the snackbar, adjusting its duration for accessibility
        SnackbarManager manager = SnackbarManager.getInstance();
        // An indefinite duration is kept. On Android Q and later the accessibility service may
        // lengthen a finite one, with the controls flag added only when there is an action.
        int durationToUse = bar.duration;
        if (durationToUse != Snackbar.LENGTH_INDEFINITE) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = bar.accessibilityManager;
            if (sdkInt >= Build.VERSION_CODES.Q) {
                int flags = bar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0;
                durationToUse = accessibilityManager.getRecommendedTimeoutMillis(durationToUse, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT | flags);
            } else if (bar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                // Below Q, a bar with an action stays until dismissed while touch exploration is
                // on, so a screen-reader user can still reach the button.
                durationToUse = Snackbar.LENGTH_INDEFINITE;
            }
        }
        ManagerCallback managerCallback = bar.managerCallback;
        Object lock = manager.lock;

        // All queue changes happen under the manager's lock, so current and next records are read
        // and replaced together.
        synchronized (lock) {
            if (manager.isCurrent(managerCallback)) {
                SnackbarRecord record = manager.currentRecord;
                // If this bar is already showing, only its duration changes: pending messages
                // tagged with its record are removed and the timeout is scheduled again.
                record.duration = durationToUse;
                ((Handler) manager.handler).removeCallbacksAndMessages(record);
                manager.scheduleTimeout(manager.currentRecord);
                return;
            }
            SnackbarRecord nextRecord = manager.nextRecord;
            boolean isNextRecordSnackbar = (nextRecord != null && nextRecord.callback.get() == managerCallback);
            // An existing next record for the same callback is reused with the new duration rather
            // than queued twice.
            if (isNextRecordSnackbar) {
                manager.nextRecord.duration = durationToUse;
            } else {
                manager.nextRecord = new SnackbarRecord(durationToUse, managerCallback);
            }

            SnackbarRecord curr = manager.currentRecord;
            // With no current record, or when cancelling it returns false, the current slot is
            // cleared and the next record is shown at once; otherwise the bar waits in nextRecord.
            if (curr == null || !manager.cancelRecord(curr, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
                manager.currentRecord = null;
                manager.showNext();
            }
        }
    }
}
