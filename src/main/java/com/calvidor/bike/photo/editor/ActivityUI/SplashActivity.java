/*
 * A full-screen splash that starts a pausable message queue, whose handler callback is
 * MessageHandlerCallback with tag 0, by sending it a delayed message. fetchAppsThenOpen requests
 * the app list through AppsApi when AppConfig has no data yet, and otherwise posts ViewPostTask 8
 * after 1.5 seconds. adItems is a static list that three other screens read for their custom
 * banners. onPause freezes the queued messages with their remaining delays, and onResume sends
 * them again, so the splash timing does not run on while the screen is hidden.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import app.editor.handlers.AppsCallback;
import app.editor.handlers.MessageHandlerCallback;

import ads.AdsService;
import app.ads.AppsApi;
import app.ads.PausableMessageQueue;
import app.ads.ScheduledMessage;

import actions.ViewPostTask;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.calvidor.bike.photo.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import config.AppConfig;

public class SplashActivity extends AppCompatActivity {

    public static final ArrayList adItems = new ArrayList();
    public Dialog dialog;
    public final PausableMessageQueue timer = new PausableMessageQueue(new MessageHandlerCallback(this, 0));
    /**
     * Recorded in onPause so that onResume restarts only a queue that this pause stopped.
     */
    public boolean timerWasRunning = false;

    public final void fetchAppsThenOpen() {
        if (AppConfig.getInstance().data == null) {
            AdsService service;
            // The lazily created singleton is guarded by the class lock, so concurrent callers
            // share one instance. The static context is assigned before the constructor runs.
            synchronized (AdsService.class) {
                if (AdsService.instance == null) {
                    AdsService.context = getApplicationContext();
                    AdsService.instance = new AdsService();
                }
                service = AdsService.instance;
            }
            // fetchApps takes this app's package name, and the response goes to AppsCallback.
            service.retrofit.create(AppsApi.class)
                    .fetchApps(getPackageName())
                    .enqueue(new AppsCallback(this));
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            ViewPostTask delayedAction = new ViewPostTask(this, 8);
            // The 1500 ms delay applies only when the config data is already present.
            long delayMillis = 1500;

            mainHandler.postDelayed(delayedAction, delayMillis);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        Context context = this;
        int navigationBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        window.setNavigationBarColor(navigationBarColor);

        Window window2 = getWindow();
        // FLAG_FULLSCREEN hides the status bar.
        window2.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_layout);

        // Sends message -1 after 500 ms through the queue's own handler.
        timer.handler.sendEmptyMessageDelayed(-1, 500);
    }

    @Override
    public final void onPause() {
        super.onPause();
        PausableMessageQueue timer = this.timer;
        // The queue is running whenever paused is false.
        this.timerWasRunning = !timer.paused;

        if (!timer.paused) {
            timer.paused = true;

            // Save the current messages
            ArrayList<ScheduledMessage> queueCopy = (ArrayList<ScheduledMessage>) timer.queue.items.clone();

            // Record the remaining delay of each message
            for (ScheduledMessage sm : queueCopy) {
                // The remaining delay is scheduledTime minus now. For example, a message scheduled
                // at uptime 10500 and paused at 10200 keeps 300 ms. An overdue message gets a
                // negative value.
                long remainingDelay = sm.scheduledTime - SystemClock.uptimeMillis();
                sm.delayMillis = remainingDelay;
            }

            queueCopy.size();

            // Remove all scheduled messages from the handler
            timer.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.timerWasRunning) {
            PausableMessageQueue timer = this.timer;
            if (timer.paused) {
                timer.paused = false;

                // Clone the queue and clear it to avoid concurrent modification
                ArrayList<ScheduledMessage> queueCopy = (ArrayList<ScheduledMessage>) timer.queue.items.clone();
                timer.queue.items.size();
                timer.queue.items.clear();

                // Restore messages into the handler
                for (ScheduledMessage sm : queueCopy) {
                    // A negative remaining delay becomes 0, so a message that was overdue at pause
                    // fires at once. For example, -50 becomes 0.
                    sm.delayMillis = Math.max(0L, sm.delayMillis);
                    // The stored messageCopy is sent because the original message was removed from
                    // the handler in onPause.
                    timer.handler.sendMessageDelayed(sm.messageCopy, sm.delayMillis);
                }

                queueCopy.size();
            }
        }
    }
}
