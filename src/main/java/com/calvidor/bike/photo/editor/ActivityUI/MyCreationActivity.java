/*
 * Lists the image files saved in the creations folder in a grid and shows a banner area chosen by
 * the configured ad network. collectImageFiles fills the static imagePaths list. The grid adapter
 * holds that same list, and SingleViewActivity reads it by position. onCreate clears and fills the
 * list before binding it, and onResume refills it and notifies the adapter so the grid matches the
 * folder each time the screen returns. For banners, "google" posts a task to the banner frame,
 * "custom" shows a random entry from SplashActivity.adItems, and any other value hides all banner
 * views.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import actions.ViewPostTask;

import app.ads.AppInfo;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.MultiActionClickListener;
import app.editor.handlers.SpinnerItemClickListener;
import app.ui.CreationAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import config.AppConfig;

/**
 * Activity dedicated to the display of user's creations.
 */
public class MyCreationActivity extends AppCompatActivity {

    /**
     * Static, so it outlives each activity instance. It is cleared and refilled in place because
     * the grid adapter and SingleViewActivity hold this same object.
     */
    public static final ArrayList imagePaths = new ArrayList();


    public CreationAdapter adapter;
    public GridView gridView;
    public FrameLayout adFrame;
    public FrameLayout bannerFrame;
    public LinearLayout customLayout;
    public ImageView previewImage;
    public TextView titleText;
    public TextView hintText;

    /**
     * Appends to imagePaths and never clears it, so callers must clear it first. Entries are
     * visited from last to first in listFiles order. A file is added when it is larger than 1024
     * bytes and its path contains ".jpg", ".png" or ".jpeg" anywhere, matched case-sensitively.
     * For example, a 2048-byte "a.png" is added, while a 900-byte "b.jpg" or an "c.JPG" is
     * skipped.
     */
    public static void collectImageFiles(File dir) {
        File[] objFiles = dir.listFiles();

        // listFiles returns null when the folder is missing or is not a directory, and then
        // nothing is added.
        if (objFiles != null) {
            for (int i = objFiles.length - 1; i >= 0; i--) {
                String uri = objFiles[i].toString();
                File objFile = new File(uri);
                objFile.length();
                objFile.length();
                if (objFile.length() > 1024 && (objFile.toString().contains(".jpg") || objFile.toString().contains(".png") || objFile.toString().contains(".jpeg"))) {
                    imagePaths.add(uri);
                }
                System.out.getClass();
            }

            return;
        }
        System.out.getClass();
    }

    // Method to fetch and show a random banner image
    public final void showRandomBanner() {
        // nextInt needs a positive bound, so the isEmpty check must come first. The index is
        // uniform over 0 to size minus one and picks both the icon and the name.
        ArrayList<AppInfo> apps = SplashActivity.adItems;

        if (!apps.isEmpty()) {
            int index = new Random().nextInt(apps.size());

            // Load image
            com.bumptech.glide.Glide.with(this)
                    .load(apps.get(index).appIcon)
                    .into(previewImage);

            // Set random title
            titleText.setText(apps.get(index).appName);

            // Set click listener
            TextView visitBtn = findViewById(R.id.btnvisit);
            // The listener gets the chosen index and the tag 5. The same routine on the other
            // screens passes 6 and 7.
            visitBtn.setOnClickListener(new ActionClickListener(index,5,this));
        } else {
            // With no entries, this hides the custom banner that onCreate has just made visible.
            customLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        LinearLayout backBtn = findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(new MultiActionClickListener(this,0));
        // The list is static and collectImageFiles only appends, so without this clear the entries
        // from an earlier visit would repeat.
        imagePaths.clear();
        collectImageFiles(new File(AppUtil.getCreationsPath()));
        this.gridView = findViewById(R.id.mygridview);
        CreationAdapter creationAdapter = new CreationAdapter();
        new ArrayList();
        creationAdapter.activity = this;
        // The adapter keeps the list reference rather than a copy of its contents, which lets
        // onResume refresh it with notifyDataSetChanged alone.
        creationAdapter.items = imagePaths;
        this.adapter = creationAdapter;
        gridView.setAdapter(creationAdapter);

        gridView.setOnItemClickListener(new SpinnerItemClickListener(this,1));
        hintText = (TextView) findViewById(R.id.txt_hint);
        adFrame = (FrameLayout) findViewById(R.id.frame_ad);
        bannerFrame = (FrameLayout) findViewById(R.id.adFrame);
        customLayout = (LinearLayout) findViewById(R.id.custom_banner);
        previewImage = (ImageView) findViewById(R.id.image_preview);
        titleText = (TextView) findViewById(R.id.txt_title);
        TextView visitBtn = findViewById(R.id.btnvisit);

        // The network name is compared case-insensitively, so "Google" also selects this branch.
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            bannerFrame.post(new ViewPostTask(this, 5));
        } else if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
            // Load a random banner image and set click link; with no promo it hides the banner again
            try {
                hintText.setVisibility(View.GONE);
                customLayout.setVisibility(View.VISIBLE);
                showRandomBanner();
            } catch (Exception e) {
                // A failure while setting up the banner is printed, and the screen stays usable.
                e.printStackTrace();
            }
        } else {
            hintText.setVisibility(View.GONE);
            customLayout.setVisibility(View.GONE);
            adFrame.setVisibility(View.GONE);
        }


    }


    @Override
    public final void onResume() {
        super.onResume();

        try {
            // onCreate always runs before onResume, so the adapter is already set here. The refill
            // shows creations saved while this screen was hidden.
            imagePaths.clear();
            collectImageFiles(new File(AppUtil.getCreationsPath()));
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
