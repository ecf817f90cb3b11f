/*
 * Shows the first selected photo full screen under a modal progress dialog, then decodes the same
 * photo as a full-size bitmap and hands the result to BitmapResultCallback. The photo path comes
 * from the shared SharedState.selectedPaths list, and the dialog lives in the static
 * DialogHolder.dialog so that code outside this activity can close it. The order matters: any
 * earlier dialog is dismissed before a new one is shown, and the decode starts only after the
 * dialog is up.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import common.DialogHolder;

import app.editor.handlers.BitmapResultCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.R;

import java.util.ArrayList;

import state.SharedState;

public class ProcessingCutActivity extends Activity {

    public FrameLayout container;
    public String imagePath;
    public int screenHeight;
    public int screenWidth;
    /**
     * Read from the "isSuit" intent extra and defaults to false.
     */
    public boolean suitMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            Window window = getWindow();
            // setStatusBarColor has no effect without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // On API 26 the orientation is left as the manifest
        // declares it.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.activity_processing_cut);
        Display display = getWindowManager().getDefaultDisplay();
        // The display size in pixels sizes the image view so that it covers the whole screen.
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
        this.container = findViewById(R.id.container);
        this.container.setBackgroundColor(Color.BLACK);
        ArrayList<String> arrayList = SharedState.selectedPaths;
        if (arrayList.size() > 0) {
            this.imagePath = arrayList.get(0);
        } else {
            Toast.makeText(this, "Select photo again!", Toast.LENGTH_SHORT).show();
            // finish does not end this method. The size check further down is what returns early
            // when the list is empty.
            finish();
        }
        ImageView createImageView = Util.createImageView(this, 0, 0, this.screenWidth, this.screenHeight);
        this.container.addView(createImageView);

        com.bumptech.glide.Glide.with(this)
                .load(this.imagePath)
                .into(createImageView);

        // Closes any dialog left from an earlier run. The finally block clears the static field
        // whether or not dismissing it threw.
        try {
            if (DialogHolder.dialog != null && DialogHolder.dialog.isShowing()) {
                DialogHolder.dialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            DialogHolder.dialog = null;
        }
        try {
            // ProgressDialog.show already displays the dialog, so the inner show runs only if it
            // is not showing and the activity is not finishing.
            DialogHolder.dialog = ProgressDialog.show(this, "Processing image..", "", false);
            if (!DialogHolder.dialog.isShowing() && !isFinishing()) {
                DialogHolder.dialog.show();
                DialogHolder.dialog.setCancelable(false);
            }
        } catch (Exception unused) {
        }
        DialogHolder.dialog.show();

        RequestOptions requestOptions = new RequestOptions();
        // dontTransform keeps the bitmap uncropped and unscaled, and DiskCacheStrategy.ALL caches
        // both the source data and the decoded result.
        requestOptions.dontTransform();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        this.suitMode = getIntent().getBooleanExtra("isSuit", false);
        ArrayList<String> selectedList = SharedState.selectedPaths;
        int size = selectedList.size();

        // With nothing selected, the activity closes its dialog and leaves without starting the
        // load.
        if (size == 0) {
            // Hides the dialog that was just shown, so it does not stay over a closed activity.
            DialogHolder.hide();
            finish();
            return;
        }

        // submit with SIZE_ORIGINAL decodes at the image's full pixel size off the main thread.
        // Success and failure both reach the listener.
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(selectedList.get(0))
                .apply(requestOptions)
                .listener(new BitmapResultCallback(this))
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
