/*
 * Shows suit images in a spanned grid and runs the chain of screens that follows a pick. On each
 * creation Util.suitimage is shuffled in place, so the adapter and every other reader of that
 * array see the new order. AppConfig.adNetwork decides the promo area: "google" posts a
 * ViewPostTask, "custom" fills the row from SplashActivity.adItems through showRandomSuit, and any
 * other value hides it. Activity results drive the flow: an OK result for request 25 opens
 * ProcessingCutActivity as request 22, and an OK result for 22 opens SuitEditorActivity.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import app.editor.handlers.ActionClickListener;
import app.editor.handlers.MultiActionClickListener;

import app.ads.AppInfo;
import app.ui.SuitAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.SpanLookup;

import callbacks.ActivityCallback;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.OtherLIb.SpannedGridLayoutManager;
import com.calvidor.bike.photo.editor.R;

import config.AppConfig;

import actions.ViewPostTask;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SuitListActivity extends AppCompatActivity {

    public SuitAdapter adapter;
    public RecyclerView recyclerView;
    public TextView descriptionText;
    public FrameLayout bannerFrame, imageFrame;
    public LinearLayout controlLayout;
    /**
     * showRandomSuit fills previewImage and titleText with the chosen item's icon and name.
     */
    public ImageView previewImage;
    public TextView titleText;

    /**
     * Shows one random entry of SplashActivity.adItems in the preview row. An empty list hides the
     * row instead. A null list throws, and onCreate catches that.
     */
    public final void showRandomSuit() {
        List<AppInfo> adItems = SplashActivity.adItems;
        
        if (!adItems.isEmpty()) {
            Random random = new Random();
            // nextInt(size) returns 0 to size-1, so with four items the index is 0, 1, 2 or 3. The
            // same index feeds the icon, the name and the click listener.
            int position = random.nextInt(adItems.size());
            
            Glide.with(this)
                    .load(adItems.get(position).appIcon)
                    .into(previewImage);


            titleText.setText(adItems.get(position).appName);

            findViewById(R.id.btnshowimages).setOnClickListener(new ActionClickListener(position, 12, this));
        } else controlLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Cancelled results start nothing.
        if (resultCode == RESULT_OK) {

            if (reqCode == 25) {
                Intent intent = new Intent(SuitListActivity.this, ProcessingCutActivity.class);
                // Both screens receive limit_number 1; only ProcessingCutActivity also gets
                // isSuit.
                intent.putExtra("limit_number", 1);
                intent.putExtra("isSuit", true);
                startActivityForResult(intent, 22);
            }

            // The editor is started without a request code, so its result opens nothing.
            if (reqCode == 22) {
                Intent intent2 = new Intent(SuitListActivity.this, SuitEditorActivity.class);
                intent2.putExtra("limit_number", 1);
                startActivity(intent2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_suit_list);

        ((LinearLayout) findViewById(R.id.nativead)).setOnClickListener(new MultiActionClickListener(this, 3));

        // Arrays.asList over an object array is backed by that array, so the shuffle already
        // reorders Util.suitimage; toArray then writes the same order back into it.
        List<Integer> asList = Arrays.asList(Util.suitimage);
        Collections.shuffle(asList);
        asList.toArray(Util.suitimage);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        adapter = new SuitAdapter(1);
        // The adapter holds the same array reference, so it shows the shuffled order.
        adapter.source = Util.suitimage;
        adapter.context = Util.backroundimage;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new SpannedGridLayoutManager(new SpanLookup(3)));

        adapter.list = new ActivityCallback(this, 19);

        descriptionText = findViewById(R.id.description);
        bannerFrame = findViewById(R.id.frameLayout);
        imageFrame = findViewById(R.id.f0);
        controlLayout = findViewById(R.id.ll_nativebanner);
        previewImage = findViewById(R.id.mainImage);
        titleText = findViewById(R.id.txt_title);
        TextView showImagesButton = findViewById(R.id.btnshowimages);

        // A null adNetwork makes equalsIgnoreCase throw NullPointerException here.
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            imageFrame.post(new ViewPostTask(this, 10));
        } else if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
            // The row shows, unless showRandomSuit finds no item and hides it again.
            try {
                descriptionText.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);
                showRandomSuit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With an unknown network, the description, the promo row and the banner frame are all
            // hidden.
            descriptionText.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            bannerFrame.setVisibility(View.GONE);
        }
    }
}
