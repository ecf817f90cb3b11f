/*
 * Runs an image search for the query in the "input" extra and shows results in a three-column
 * grid. A cancelable progress dialog is shown while the request runs. The request is enqueued
 * asynchronously, and its response goes to queryCallback, an ActivityCallback with tag 14. A
 * DownloadReceiver listens for download-complete broadcasts from onCreate until onDestroy, so the
 * register and unregister calls must stay paired. The banner area is set up as on the other
 * screens, with tag 7. goBack exposes the default back navigation to outside listeners.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import actions.ViewPostTask;

import callbacks.ActivityCallback;

import receivers.DownloadReceiver;

import app.ads.AppInfo;
import app.dispatch.MultiCallbackHolder;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.MultiActionClickListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Fabric;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.StringConverter;
import com.calvidor.bike.photo.editor.R;

import java.util.ArrayList;
import java.util.Random;

import config.AppConfig;

public class SearchResultActivity extends Activity {
    public static final int defaultValue = 0;
    /**
     * Both tag-14 helpers are built during field initialization with this activity, before
     * onCreate runs.
     */
    public final MultiCallbackHolder callbackHolder = new MultiCallbackHolder(this, 14);
    public final ActivityCallback queryCallback = new ActivityCallback(this, 14);
    public FrameLayout adFrame;
    public ImageView bannerImage;
    public TextView bannerTitle;
    public FrameLayout bannerFrame;
    public LinearLayout customLayout;
    public TextView emptyMessage;
    public TextView hintText;
    public String query;
    public ArrayList resultList;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public ProgressDialog innerProgressDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy. Unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this, 1);

    // Lets listeners run the default back navigation of the activity
    public static void goBack(SearchResultActivity activity) {
        activity.superOnBackPressed();
    }

    public final void showRandomBanner() {
        ArrayList<AppInfo> apps = SplashActivity.adItems;

        if (!apps.isEmpty()) {
            int index = new Random().nextInt(apps.size());

            // Load image
            com.bumptech.glide.Glide.with(this)
                    .load(apps.get(index).appIcon)
                    .into(bannerImage);

            // Set random title
            bannerTitle.setText(apps.get(index).appName);

            // Set click listener
            TextView visitBtn = findViewById(R.id.btnvisit);
            // Tag 7 identifies this screen to the listener. The other screens pass 5 and 6.
            visitBtn.setOnClickListener(new ActionClickListener(index,7,this));
        } else {
            customLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the download_complete string for a short time.
     */
    public final void showToast() {
        String toastMessage = getString(R.string.download_complete);
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // The receiver is registered before anything else, so a download that finishes while the
        // screen loads still reaches it.
        registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

        // On API 26 the orientation is left as the manifest
        // declares it.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        this.hintText = (TextView) findViewById(R.id.txt_hint);
        this.adFrame = (FrameLayout) findViewById(R.id.frame_ad);
        this.bannerFrame = (FrameLayout) findViewById(R.id.adFrame);
        this.customLayout = (LinearLayout) findViewById(R.id.custom_banner);
        this.bannerImage = (ImageView) findViewById(R.id.image_preview);
        this.bannerTitle = (TextView) findViewById(R.id.txt_title);
        TextView visitBtn = findViewById(R.id.btnvisit);

        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            bannerFrame.post(new ViewPostTask(this, 7));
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


        // This may be null when the extra is missing. It still passes through StringConverter and
        // appears in the dialog text.
        this.query = getIntent().getStringExtra("input");

        this.emptyMessage = (TextView) findViewById(R.id.text_view_empty);
        TextView headerTitle = (TextView) findViewById(R.id.header_title);
        this.recyclerView = (RecyclerView) findViewById(R.id.search_list);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The static base URL is filled from the search_server_url resource only while it is still
        // null, so later screens in the same process reuse it.
        if (Fabric.baseUrl == null) {
            Fabric.baseUrl = getString(R.string.search_server_url);
        }
        // The type, category and orientation extras are each converted by StringConverter. The
        // call returns at once, and the results arrive later in queryCallback.
        Fabric.getSearchApi().getSearchResult(StringConverter.getQueryString(this.query), StringConverter.getImageTypeQuery(getIntent().getStringExtra("type")), StringConverter.getImageCategoryQuery(getIntent().getStringExtra("category")), StringConverter.getImageOrientationQuery(getIntent().getStringExtra("orientation"))).enqueue(this.queryCallback);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Loading from " + this.query + " Photo");
        // A cancelable dialog lets the user dismiss it with back without stopping the request.
        progressDialog.setCancelable(true);
        progressDialog.show();

        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new MultiActionClickListener(this,2));

    }

    /** No download manager on this device: close the "Downloading" dialog and say so. */
    public final void onDownloadUnavailable() {
        // innerProgressDialog is created elsewhere, so it may still be null here.
        if (innerProgressDialog != null) {
            innerProgressDialog.dismiss();
        }
        Toast.makeText(this, "Download manager unavailable", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in onCreate.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
