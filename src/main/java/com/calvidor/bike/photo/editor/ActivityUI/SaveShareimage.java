/*
 * Shows a saved image whose path comes from the "link_save_bitmap" extra, prints that path, and
 * shares the file through several buttons. Every button builds the same ACTION_SEND intent with a
 * FileProvider URI and differs only in the target package. The banner area is set up as on the
 * other screens, with tag 6. Finally onCreate asks ReviewClient for an in-app review flow. When
 * ReviewClient has no service client, it builds an already-failed task instead, and both paths end
 * in ReviewCompleteCallback.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import actions.ViewPostTask;

import com.google.android.gms.tasks.Tasks;

import callbacks.ReviewCompleteCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.ads.AppInfo;
import dispatch.ReviewHolder;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.MultiActionClickListener;

import logging.PlayLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.api.Status;
import com.calvidor.bike.photo.editor.R;

import com.google.android.gms.common.api.ApiException;

import review.ReviewClient;
import review.ReviewFlowCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import codes.ErrorCodes;

import service.ReviewRunnable;
import service.ServiceClient;

import config.AppConfig;

/**
 * Activity responsible for saving and sharing the finished editing.
 */
public class SaveShareimage extends Activity implements View.OnClickListener {
    public static final int defaultValue = 0;
    public LinearLayout instagramButton;
    public FrameLayout adFrame;
    public FrameLayout bannerFrame;
    public LinearLayout customLayout;
    public ImageView bannerImage;
    public TextView bannerTitle;
    public TextView hintText;
    /**
     * Set once in onCreate. onClick reads it to build the shared file.
     */
    public String imagePath;
    public ImageView imageView;
    public LinearLayout shareButton;
    public TextView pathText;
    /**
     * Wraps the ReviewClient. Its value field is cast back to ReviewClient when the review request
     * is made.
     */
    public ReviewHolder reviewManager;
    public LinearLayout facebookButton;
    public LinearLayout whatsappButton;

    // Method to fetch and show a random banner image
    public final void showRandomBanner() {
        ArrayList<AppInfo> apps = SplashActivity.adItems;

        if (!apps.isEmpty()) {
            // The isEmpty check keeps nextInt from receiving a zero bound. The same index selects
            // the icon, the name and the listener's target.
            int index = new Random().nextInt(apps.size());

            // Load image
            com.bumptech.glide.Glide.with(this)
                    .load(apps.get(index).appIcon)
                    .into(bannerImage);

            // Set random title
            bannerTitle.setText(apps.get(index).appName);

            // Set click listener
            TextView visitBtn = findViewById(R.id.btnvisit);
            // Tag 6 distinguishes this screen from the other callers, which pass 5 and 7.
            visitBtn.setOnClickListener(new ActionClickListener(index,6,this));
        } else {
            customLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // The store link is built from this app's own package name and is added after the app name
        // in the shared text.
        String str = "https://play.google.com/store/apps/details?id=" + getPackageName();


        intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + "\n Created By : " + str);
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws if the file lies outside the provider's configured paths. That exception is not
        // caught here.
        Uri uriForFile_from_authority = FileProvider.getUriForFile(SaveShareimage.this, getPackageName() + ".provider", new File(String.valueOf(imagePath)));
        intent.putExtra("android.intent.extra.STREAM", uriForFile_from_authority);
        // FLAG_ACTIVITY_NEW_TASK starts the receiving app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // The fixed-package cases throw ActivityNotFoundException when the target app is absent,
        // and each shows a toast instead. The chooser case has no package, so any app that handles
        // image sends can take it.
        switch (view.getId()) {

            case R.id.ll_fb:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(SaveShareimage.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ll_insta:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(SaveShareimage.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ll_more:
                try {
                    startActivity(Intent.createChooser(intent, "Share Image using"));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case R.id.ll_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(SaveShareimage.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Clicks from any view without a case here do nothing.
            default:
                return;
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save_shareimage);


        // The banner views are looked up before the network check because every branch below
        // changes their visibility.
        this.hintText = (TextView) findViewById(R.id.txt_hint);
        this.adFrame = (FrameLayout) findViewById(R.id.frame_ad);
        this.bannerFrame = (FrameLayout) findViewById(R.id.adFrame);
        this.customLayout = (LinearLayout) findViewById(R.id.custom_banner);
        this.bannerImage = (ImageView) findViewById(R.id.image_preview);
        this.bannerTitle = (TextView) findViewById(R.id.txt_title);
        TextView visitBtn = findViewById(R.id.btnvisit);

        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            bannerFrame.post(new ViewPostTask(this, 6));
        } else if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
            // Load a random banner image and set click link; with no promo it hides the banner again
            try {
                hintText.setVisibility(View.GONE);
                customLayout.setVisibility(View.VISIBLE);
                showRandomBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hintText.setVisibility(View.GONE);
            customLayout.setVisibility(View.GONE);
            adFrame.setVisibility(View.GONE);
        }


        this.imageView = (ImageView) findViewById(R.id.previewImage);
        this.pathText = (TextView) findViewById(R.id.tv_save_path);
        this.shareButton = (LinearLayout) findViewById(R.id.ll_more);
        this.facebookButton = (LinearLayout) findViewById(R.id.ll_fb);
        this.instagramButton = (LinearLayout) findViewById(R.id.ll_insta);

        this.whatsappButton = (LinearLayout) findViewById(R.id.ll_whatsapp);
        LinearLayout backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new MultiActionClickListener(this, 1));
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_my_creation);

        getIntent().getExtras();

        // decodeFile returns null when the path is null or undecodable, and the preview then stays
        // empty.
        this.imagePath = getIntent().getStringExtra("link_save_bitmap");
        Bitmap decodeFile = BitmapFactory.decodeFile(this.imagePath);
        this.imageView.setImageBitmap(decodeFile);

        this.shareButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        this.whatsappButton.setOnClickListener(this);
        // A TextView marquee scrolls only while the view is selected, which lets a long path
        // scroll.
        this.pathText.setSelected(true);
        TextView textView = this.pathText;
        textView.setText(this.imagePath);
        // The application context is preferred, and the activity itself is used if it is null.
        Context activityContext = getApplicationContext();
        if (activityContext == null) {
            activityContext = this;
        }

        Context context = activityContext;
        ReviewClient managerImpl = new ReviewClient(context);
        this.reviewManager = new ReviewHolder(managerImpl);
        ReviewClient reviewClient = (ReviewClient) this.reviewManager.value;

        // Request the in-app review flow; without the store service the task fails with an error status
        Object[] logArgs = {reviewClient.callerId};
        PlayLogger logger = ReviewClient.logger;
        // Logs the request together with the client's callerId before choosing a branch.
        logger.info("requestInAppReview (%s)", logArgs);
        ServiceClient serviceClient = reviewClient.serviceClient;
        Task requestReviewFlowTask;
        // With no service client, no request is sent. The failure path below produces a task that
        // has already failed.
        if (serviceClient == null) {
            Object[] noArgs = new Object[0];
            // The message is logged only when the ERROR level is enabled for the
            // "PlayCore" tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                PlayLogger.logError(logger.tag, "Play Store app is either not installed or not the official version", noArgs);
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap messages = ErrorCodes.messages;
            Integer errorKey = -1;
            // The text is "Review Error(-1): " followed by nothing when ErrorCodes.messages has no
            // entry for -1. Otherwise it is that message plus a reference-docs link whose anchor
            // is the name stored under -1 in ErrorCodes.names.
            String errorMessage = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorKey) ? ""
                    : (String) messages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ErrorCodes.names.get(errorKey) + ")");
            Status status = new Status(-1, errorMessage, null);
            // Tasks.forException returns a completed, failed task, so the listener added below
            // still runs, with an ApiException that carries status -1.
            requestReviewFlowTask = Tasks.forException(new ApiException(status));
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource();
            // One TaskCompletionSource is passed as both arguments. Whichever side sets a result
            // or an error first completes the single returned task.
            ReviewFlowCallback flowCallback = new ReviewFlowCallback(reviewClient, taskSource, taskSource);
            ReviewRunnable reviewRunnable = new ReviewRunnable(serviceClient, taskSource, taskSource, flowCallback);
            // The runnable is posted to the service client's handler, so the request runs on that
            // handler's thread rather than on this one.
            serviceClient.getHandler().post(reviewRunnable);
            requestReviewFlowTask = taskSource.getTask();
        }
        // addOnCompleteListener without an executor runs on the main thread after success or
        // failure, and also for a task that has already failed.
        requestReviewFlowTask.addOnCompleteListener(new ReviewCompleteCallback(this));

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

}
