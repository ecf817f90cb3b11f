/*
 * Builds the home screen and decides which promotional or ad content it shows. onCreate picks the
 * media permissions for the SDK level and fills a horizontal list with the shared
 * SplashActivity.adItems list. It then branches on AppConfig.adNetwork: "google" starts the
 * app-open ad manager at most once per process and, when serviceFlag is "true", loads a native ad;
 * "custom" shows one random promoted app through showPromoApp; any other value hides the ad views.
 * onActivityResult chains request 21 into the cut screen and request 22 into the editor, and the
 * options menu opens the store listing or a web page.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import app.ui.AdInsertAdapter;

import app.ads.AppOpenAdManager;
import app.ads.AppInfo;

import app.adcore.AdExecutors;
import app.media.LoadAdRunnable;
import app.adcore.FlagKey;
import app.adcore.Flags;
import app.adcore.InitSwitches;
import app.media.Logger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActivityCallback;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;


import config.AppConfig;

import app.editor.handlers.ActivityActionClickListener;
import app.editor.handlers.CameraPermissionClickListener;
import app.editor.handlers.ListenerHolder;
import app.editor.handlers.PermissionRequestClickListener;
import app.editor.handlers.OpenLinkClickListener;
import app.editor.handlers.StoragePermissionClickListener;
import app.editor.handlers.AdFailureListener;

import nativeads.NativeAdLoader;
import nativeads.NativeAdLoaderBuilder;

import app.adrequest.AdRequestSpec;
import app.adsinit.AdsSettings;
import adclient.RequestParcels;

import base.AdRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

public class FrontActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it; onCreate clears it each time, and its contents last
     * only until the next instance is created.
     */
    public static final ArrayList itemList = new ArrayList<>();
    /**
     * Static, so the app-open ad manager is created at most once while the class stays loaded,
     * even if the activity is recreated; onCreate sets it right after creating the manager.
     */
    public static boolean appOpenAdLoaded;
    public LinearLayout bar1;
    public LinearLayout bar2;
    public LinearLayout bar3;
    public ImageView bannerImage;
    public AdInsertAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Starts as the two storage permissions; onCreate replaces the array for the SDK level before
     * any click listener is attached.
     */
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public ImageView iconImage;

    /**
     * Tries the store app first through a market: URI; if no installed activity accepts that
     * intent, it falls back to the web listing for the same package name.
     */
    public final void openPlayStore() {

        Uri webUri;
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", marketUri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://play.google.com/store/apps/details?id=");
            sb.append(getPackageName());
            webUri = Uri.parse(sb.toString());
            // The fallback start is not caught, so if nothing can open the web link either,
            // ActivityNotFoundException reaches the caller.
            startActivity(new Intent("android.intent.action.VIEW", webUri));
        }
    }

    /**
     * Picks one promoted app at random from SplashActivity.adItems and fills the icon, banner,
     * name and description views from that one entry, then wires two views to open its link.
     */
    public final void showPromoApp() {

        ArrayList arrayList = SplashActivity.adItems;
        // Returning here matters, because Random.nextInt(0) throws IllegalArgumentException. With
        // an empty list, one view is shown and another hidden instead.
        if (arrayList.size() <= 0) {
            findViewById(2131296281).setVisibility(View.VISIBLE);
            findViewById(2131296260).setVisibility(View.GONE);
            return;
        }
        // The same index is reused for every field and both listeners, so the text, images and
        // links all describe one entry; for example, with 5 items and nextInt giving 3, all of
        // them use entry 3.
        int nextInt = new Random().nextInt(arrayList.size());
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296689);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(2131296637);
        this.iconImage = (ImageView) findViewById(2131296606);
        Glide.with(this).load(((AppInfo) arrayList.get(nextInt)).appIcon).into(this.iconImage);
        this.bannerImage = (ImageView) findViewById(2131296607);
        Glide.with(this).load(((AppInfo) arrayList.get(nextInt)).appBanner).into(this.bannerImage);
        ((TextView) findViewById(2131296608)).setText(((AppInfo) arrayList.get(nextInt)).appName);
        ((TextView) findViewById(2131296609)).setText(((AppInfo) arrayList.get(nextInt)).appDescription);
        ((TextView) findViewById(2131296636)).setOnClickListener(new OpenLinkClickListener(this, nextInt, 0));
        // Both listeners get the same index; only the last constructor argument differs (0 for the
        // text view, 1 for this layout).
        findViewById(2131296689).setOnClickListener(new OpenLinkClickListener(this, nextInt, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK (-1) advances. Request 21 opens the cut screen with request code 22, and
        // request 22 opens the editor without one; both get limit_number 1.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                Intent cutIntent = new Intent(this, ProcessingCutActivity.class);
                cutIntent.putExtra("limit_number", 1);
                startActivityForResult(cutIntent, 22);
            }
            if (requestCode == 22) {
                Intent editorIntent = new Intent(this, BikeEditorActivity.class);
                editorIntent.putExtra("limit_number", 1);
                startActivity(editorIntent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492894);
        itemList.clear();
        // From API 33 the single READ_MEDIA_IMAGES permission replaces the storage pair used on
        // older releases.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        this.bar1 = (LinearLayout) findViewById(2131296951);
        this.bar2 = (LinearLayout) findViewById(2131296953);
        this.bar3 = (LinearLayout) findViewById(2131296424);
        this.recyclerView = (RecyclerView) findViewById(2131296578);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList arrayList = SplashActivity.adItems;
        AdInsertAdapter promoAppAdapter = new AdInsertAdapter();
        promoAppAdapter.data = arrayList;

        // The adapter's data field holds the same list object as SplashActivity.adItems, so this
        // in-place shuffle reorders the shared list for the adapter and for every other reader,
        // including showPromoApp.
        Collections.shuffle(arrayList);
        this.adapter = promoAppAdapter;

        this.recyclerView.setAdapter(promoAppAdapter);
        if (arrayList == null) {

            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.adapter.notifyDataSetChanged();
        }
        // The network name is compared ignoring case, so "Google" or "GOOGLE" also take this
        // branch.
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            // The static flag keeps a recreated activity from building a second app-open ad
            // manager.
            if (!appOpenAdLoaded) {
                new AppOpenAdManager(this);
                appOpenAdLoaded = true;
            }
            if (AppConfig.serviceFlag.equalsIgnoreCase("true")) {
                // The loader is built with a success callback and a failure listener before any
                // request is made, so both are in place when the load starts.
                NativeAdLoaderBuilder adLoaderBuilder = new NativeAdLoaderBuilder(this, AppConfig.nativeId);
                adLoaderBuilder.setAdCallback(new ActivityCallback(this, 10));
                adLoaderBuilder.setListener(new AdFailureListener(this, 1));
                NativeAdLoader adLoader = adLoaderBuilder.build();
                // A test device id is added to the builder's set before AdRequestSpec is built
                // from it, so the spec includes it.
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                ((HashSet) requestBuilder.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestSpec adRequest = new AdRequestSpec(requestBuilder);
                Context context = adLoader.context;
                Flags.init(context);
                // Load on a background executor when both flags allow it, else load directly
                boolean loadInBackground = false;
                // Both conditions must hold for a background load: the loading gate must be on and
                // AdsSettings must map Flags.backgroundLoad to true. Flags.init runs first, before
                // these flags are read.
                if (((Boolean) InitSwitches.loadingGate.value()).booleanValue()) {
                    FlagKey flag = Flags.backgroundLoad;
                    loadInBackground = ((Boolean) AdsSettings.instance.values.get(flag)).booleanValue();
                }
                if (loadInBackground) {
                    // The runnable gets the loader, the request spec and the number 16, and runs
                    // on the shared ad executor instead of the main thread.
                    AdExecutors.executor.execute(new LoadAdRunnable(adLoader, 16, adRequest));
                } else {
                    try {
                        // Loads on the calling thread by converting the spec into a request parcel
                        // for the loader's context. A RemoteException is only reported, and the
                        // screen goes on without a native ad.
                        adLoader.service.loadAd(RequestParcels.convert(context, adRequest));
                    } catch (RemoteException e) {
                        Logger.reportError();
                    }
                }
            } else {
                // With serviceFlag not "true", no native ad is requested: one view is shown and
                // five are hidden. Any exception is printed and the rest of onCreate still runs.
                try {
                    findViewById(2131296546).setVisibility(View.GONE);
                    findViewById(2131296609).setVisibility(View.GONE);
                    findViewById(2131296690).setVisibility(View.VISIBLE);
                    findViewById(2131296935).setVisibility(View.GONE);
                    findViewById(2131296790).setVisibility(View.GONE);
                    findViewById(2131296791).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
            // The custom network shows two views, hides four and then fills them with
            // showPromoApp. An exception from any step skips the remaining steps of this block
            // only.
            try {
                findViewById(2131296546).setVisibility(View.VISIBLE);
                findViewById(2131296609).setVisibility(View.VISIBLE);
                findViewById(2131296690).setVisibility(View.GONE);
                findViewById(2131296935).setVisibility(View.GONE);
                findViewById(2131296790).setVisibility(View.GONE);
                findViewById(2131296791).setVisibility(View.GONE);
                showPromoApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            findViewById(2131296546).setVisibility(View.GONE);
            findViewById(2131296609).setVisibility(View.GONE);
            findViewById(2131296690).setVisibility(View.GONE);
            findViewById(2131296935).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps these two views' space in the layout while hiding
            // them.
            findViewById(2131296704).setVisibility(View.INVISIBLE);
            findViewById(2131296790).setVisibility(View.VISIBLE);
            findViewById(2131296667).setVisibility(View.INVISIBLE);
            findViewById(2131296791).setVisibility(View.VISIBLE);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        new AppUtil(this);
        // Install the toolbar as the support action bar
        Toolbar toolbar = (Toolbar) findViewById(2131296773);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setBackInvokedCallbackEnabled(true);
        }
        toolbar.setElevation(0.0f);

        // Set listeners for layout clicks
        this.bar1.setOnClickListener(new PermissionRequestClickListener(this));
        // Each of the three bars gets its own click handler class, and each one is built with this
        // activity.
        this.bar2.setOnClickListener(new StoragePermissionClickListener(this));
        this.bar3.setOnClickListener(new CameraPermissionClickListener(this));
        findViewById(2131296848).setOnClickListener(new ActivityActionClickListener(this, 0));
        findViewById(2131296284).setOnClickListener(new ActivityActionClickListener(this, 1));
        findViewById(2131297034).setOnClickListener(new ActivityActionClickListener(this, 2));

        // Check AppConfig flag
        if (AppConfig.firstFlag.equalsIgnoreCase("true")) {
            // This runs after the ad-network branch, so it overrides the visibility that branch
            // may have set on the same view.
            findViewById(2131296667).setVisibility(View.VISIBLE);
        } else {
            findViewById(2131296667).setVisibility(View.GONE);
        }

        // Setup listener holder
        OnBackPressedDispatcher backPressDispatcher = getOnBackPressedDispatcher();
        // Back presses are handed to ListenerHolder through the dispatcher, which is given this
        // activity when it is built.
        ListenerHolder listenerHolder = new ListenerHolder(this);
        backPressDispatcher.addCallback(listenerHolder);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated menu appear.
        getMenuInflater().inflate(2131623937, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent data;
        int itemId = menuItem.getItemId();
        // One item id opens the store listing, another opens a fixed web page through a VIEW
        // intent, and any other id goes to the superclass.
        if (itemId == 2131296355) {
            openPlayStore();
            return true;
        }
        if (itemId == 2131296354) {

            data = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://sites.google.com/view/example-policy"));
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        // This start is not caught, so ActivityNotFoundException escapes if no installed app can
        // open the page.
        startActivity(data);
        return true;
    }
}
