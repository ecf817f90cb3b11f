package com.calvidor.bike.photo.editor.OtherLIb.Galary;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;
import com.calvidor.bike.photo.editor.R;

import java.util.ArrayList;
import java.util.Random;

import adclient.RequestParcels;
import app.adrequest.AdRequestSpec;
import app.ads.AppInfo;
import app.dispatch.MultiCallbackHolder;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.MultiActionClickListener;
import app.editor.handlers.AdFailureListener;
import app.gallery.GalleryFragment;
import app.media.LoadedNativeAd;
import base.AdRequestBuilder;
import config.AppConfig;
import nativeads.NativeAdLoader;
import nativeads.NativeAdLoaderBuilder;

/**
 * The app's own photo picker: the phone's albums, then the photos of one album. The extra
 * "fromsticker" decides how a pick is returned (see ActionClickListener's default case). Back
 * returns from an album to the album list, then closes.
 */
public class GalleryView extends AppCompatActivity {

    /** Title of the screen: "Select Photos" on the album list, the album name on its photos. */
    public static TextView titleView;

    /** The "fromsticker" extra: 1 and 2 return the path, 3 and 4 fill SharedState. */
    public int fromSticker;

    /** The native ad shown in R.id.ad_plc, if any. */
    public LoadedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        fromSticker = getIntent().getIntExtra("fromsticker", 0);
        titleView = findViewById(R.id.gallery_title);
        titleView.setText("Select Photos");
        findViewById(R.id.gallery_back).setOnClickListener(new MultiActionClickListener(this, 4));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.second_screen, new GalleryFragment()).commit();
        }
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            // A native ad into ad_plc; if none loads, the house promo takes its place.
            NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(this, AppConfig.nativeId);
            builder.setAdCallback(new MultiCallbackHolder(this, 21));
            builder.setListener(new AdFailureListener(this, 4));
            NativeAdLoader loader = builder.build();
            try {
                loader.service.loadAd(RequestParcels.convert(this, new AdRequestSpec(new AdRequestBuilder())));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
            showRandomImage();
        } else {
            findViewById(R.id.editor_ad_frame).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        new MultiActionClickListener(this, 4).onClick(null);
    }

    /** The house promo in place of an ad: one random entry of the promo list. */
    public final void showRandomImage() {
        ArrayList<AppInfo> apps = SplashActivity.adItems;
        View promo = findViewById(R.id.gallery_ad_frame);
        if (apps.isEmpty()) {
            promo.setVisibility(View.GONE);
            return;
        }
        int index = new Random().nextInt(apps.size());
        Glide.with(this).load(apps.get(index).appIcon).into((ImageView) findViewById(R.id.gallery_promo_image));
        ((TextView) findViewById(R.id.gallery_promo_title)).setText(apps.get(index).appName);
        findViewById(R.id.gallery_promo_visit).setOnClickListener(new ActionClickListener(index, 18, this));
        promo.setVisibility(View.VISIBLE);
    }
}
