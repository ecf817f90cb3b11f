/*
 * Pages full screen through the same imagePaths list that MyCreationActivity shows, starting at
 * the position passed in the "id" extra. Five buttons share ShareOptionsClickListener with tags 0
 * to 4, and page changes go to an ActivityCallback with tag 15. pageKeys starts with the single
 * entry "0".
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import app.editor.handlers.ShareOptionsClickListener;

import callbacks.ActivityCallback;

import app.ui.ActivityItemsHolder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calvidor.bike.photo.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SingleViewActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public final ArrayList pageKeys = new ArrayList();
    public ActivityItemsHolder pagerAdapter;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singleview);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new ShareOptionsClickListener(this, 0));
        this.viewPager = findViewById(R.id.myviewpager);

        ((LinearLayout) findViewById(R.id.btn_instagram)).setOnClickListener(new ShareOptionsClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.btn_messenger)).setOnClickListener(new ShareOptionsClickListener(this, 2));
        ((LinearLayout) findViewById(R.id.btn_more)).setOnClickListener(new ShareOptionsClickListener(this, 3));
        ((ImageView) findViewById(R.id.btn_home)).setOnClickListener(new ShareOptionsClickListener(this, 4));


        Intent currentIntent = getIntent();

        // The launching intent must carry extras. getInt falls back to 0 when "id" is absent.
        Bundle intentExtras = getIntent().getExtras();
        int selectedPosition = intentExtras.getInt("id");
        // With no adapter set yet, the pager has no pages, so the call after setAdapter is the one
        // that positions it.
        this.viewPager.setCurrentItem(selectedPosition);
        // Pager positions match the grid positions because both screens read this same static
        // list.
        ArrayList<String> items = MyCreationActivity.imagePaths;

        ActivityItemsHolder adapter = new ActivityItemsHolder();
        adapter.activity = this;

        adapter.items = items;
        this.pagerAdapter = adapter;
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(selectedPosition);

        int initialKey = 0;
        // Seeds the list with "0" before any page change is reported.
        this.pageKeys.add(String.valueOf(initialKey));

        this.viewPager.setOnPageChangeListener(new ActivityCallback(this, 15));

    }
}
