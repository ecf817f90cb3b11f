/*
 * Loads the picture named by the "picPath" extra and decodes it downsampled to about screen size.
 * It redraws the picture into an exactly sized bitmap, rotates it by its EXIF orientation and
 * passes it through JPEG to get copyOriginal, which the preview shows. The mask canvas is then
 * sized by an integer percentage so the picture fits the screen minus fixed margins. Finally it
 * sets up a horizontal option strip and a temp file, loads the first shape asset as the mask and
 * attaches the touch and click handlers. onDestroy frees the shape bitmap.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvidor.bike.photo.editor.R;

import app.editor.handlers.ConsumeTouchListener;
import app.editor.handlers.OptionListAdapter;
import app.editor.handlers.ProgressDialogClickListener;

import imaging.BitmapDecoder;

import support.AssetBitmapLoader;

import touch.MaskTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class MaskActivity extends AppCompatActivity {
    public static Bitmap cachedBitmap;
    public static boolean isInitialized;
    public OptionListAdapter adapter;
    public LinearLayout nextLayout;
    public Animation animFadeIn;
    public Animation animFadeOut;
    public RelativeLayout canvasLayout;

    public LinearLayout doneLayout;
    /**
     * Screen density, used to turn the 150 and 40 dp margins in onCreate into pixels.
     */
    public float density;
    public int bitmapHeight;

    public Bitmap copyOriginal;
    public RelativeLayout maskLayout;
    public ImageView maskImage;
    public int scaledWidth;
    public int selectedIndex = 0;
    public RecyclerView optionList;

    public String[] thumbNames;
    public Bitmap shapeBitmap;
    public int scaledHeight;
    /**
     * Integer percentage, so sizes made from it are truncated; bitmapWidth and bitmapHeight must
     * be set before computeScaledSize uses it.
     */
    public int scalePercent;
    public int bitmapWidth;

    public ImageView previewImage;
    public File tempFile;

    /**
     * Applies scalePercent to both sides with integer arithmetic. For example, 1440 × 89 / 100
     * gives 1281 and 1080 × 89 / 100 gives 961; keeping one shared percentage preserves the aspect
     * ratio up to truncation.
     */
    public final void computeScaledSize() {
        this.scaledHeight = (this.bitmapHeight * this.scalePercent) / 100;
        this.scaledWidth = (this.bitmapWidth * this.scalePercent) / 100;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492895);
        this.previewImage = (ImageView) findViewById(2131296701);
        this.maskImage = (ImageView) findViewById(2131296707);
        this.canvasLayout = (RelativeLayout) findViewById(2131296736);
        this.maskLayout = (RelativeLayout) findViewById(2131296708);
        this.optionList = (RecyclerView) findViewById(2131296913);
        this.doneLayout = (LinearLayout) findViewById(2131296786);
        this.nextLayout = (LinearLayout) findViewById(2131296459);
        this.animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mask_fade_in);
        this.animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mask_fade_out);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        new Matrix();
        new Matrix();
        this.density = getResources().getDisplayMetrics().density;
        // The decoder singleton is created only when absent, so later instances reuse the existing
        // one.
        if (BitmapDecoder.instance == null) {
            BitmapDecoder.instance = new BitmapDecoder();
        }
        String picPath = getIntent().getStringExtra("picPath");

        // Decode the picture scaled down to fit the screen
        float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Uses the system display metrics of the whole screen, not the window's own measurements.
        float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns null and only fills outWidth and outHeight, so no pixel
        // memory is allocated yet.
        options.inJustDecodeBounds = true;
        Bitmap decodedBitmap = BitmapFactory.decodeFile(picPath, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        float imageWidthF = imageWidth;
        float imageHeightF = imageHeight;
        float imageRatio = imageWidthF / imageHeightF;
        float screenRatio = screenWidth / screenHeight;
        int targetHeight;
        int targetWidth;
        // Pictures already inside the screen keep their size. A relatively taller picture is
        // fitted to the screen height, and a relatively wider one to the screen width. For
        // example, 3000×4000 on a 1080×2340 screen has ratio 0.75, above 0.46, so the target is
        // 1080 wide and 1080 / 3000 × 4000 = 1440 high.
        if (!(imageHeightF > screenHeight) && !(imageWidthF > screenWidth)) {
            targetHeight = imageHeight;
            targetWidth = imageWidth;
        } else if (imageRatio < screenRatio) {
            targetWidth = (int) (screenHeight / imageHeightF * imageWidthF);
            targetHeight = (int) screenHeight;
        } else {
            targetHeight = (int) (imageRatio > screenRatio ? screenWidth / imageWidthF * imageHeightF : screenHeight);
            targetWidth = (int) screenWidth;
        }
        int sampleSize;
        // The sample size is the smaller of the rounded height and width ratios. For 4000 / 1440 ≈
        // 2.78 and 3000 / 1080 ≈ 2.78, both round to 3, so it is 3.
        if (imageHeight <= targetHeight && imageWidth <= targetWidth) {
            sampleSize = 1;
        } else {
            sampleSize = Math.round(imageHeightF / targetHeight);
            int widthRatio = Math.round(imageWidthF / targetWidth);
            if (sampleSize >= widthRatio) {
                sampleSize = widthRatio;
            }
        }
        // Raises the sample size until the decoded pixel count is at most twice the target's. In
        // the example, 12,000,000 / 9 ≈ 1.33 million is already below 1080 × 1440 × 2 = 3,110,400,
        // so it stays 3.
        while ((float) (imageWidth * imageHeight) / (sampleSize * sampleSize) > targetWidth * targetHeight * 2) {
            sampleSize++;
        }
        // BitmapFactory rounds a non-power-of-two sample size down to a power of two, so 3 decodes
        // at half size, 1500×2000 in the example.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16384];
        try {
            decodedBitmap = BitmapFactory.decodeFile(picPath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            finish();
            return;
        }
        Bitmap scaledBitmap;
        try {
            // This bitmap has exactly the target size; the decoded picture is scaled into it next.
            scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            scaledBitmap = null;
            finish();
            return;
        }
        float targetWidthF = targetWidth;
        // After the real decode, outWidth and outHeight hold the sampled size, not the file's. In
        // the example that is 1080 / 1500 = 0.72 horizontally and 1440 / 2000 = 0.72 vertically.
        float scaleX = targetWidthF / options.outWidth;
        float targetHeightF = targetHeight;
        float scaleY = targetHeightF / options.outHeight;
        float width = targetWidthF / 2.0f;
        float height = targetHeightF / 2.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, width, height);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        // Drawn centred and scaled about the centre so it fills the target. The paint flag enables
        // bitmap filtering.
        canvas.drawBitmap(decodedBitmap, width - (decodedBitmap.getWidth() / 2.0f), height - (decodedBitmap.getHeight() / 2.0f), new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            // The orientation is read from the original file, and 90, 180 or 270 degrees is turned
            // into a rotation. Any other value leaves the matrix as identity; a 90 or 270 turn
            // swaps the bitmap's width and height.
            int attributeInt = new ExifInterface(picPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix2 = new Matrix();
            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix2.postRotate(90.0f);
            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix2.postRotate(180.0f);
            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix2.postRotate(270.0f);
            }
            // If the EXIF data can't be read, the IOException leaves the unrotated bitmap in
            // place.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix2, true);
        } catch (IOException e5) {
            e5.printStackTrace();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compressing to JPEG at quality 85 and decoding again gives copyOriginal as its own
        // bitmap, separate from scaledBitmap.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        this.copyOriginal = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        this.previewImage.setImageBitmap(this.copyOriginal);

        try {
            getAssets().list("shape_original");
            // Holds the thumbnail file names under the shape_thumb asset folder; an IOException
            // leaves it null.
            this.thumbNames = getAssets().list("shape_thumb");
            int length = this.thumbNames.length;
        } catch (IOException e10) {
            e10.printStackTrace();
        }
        this.bitmapWidth = this.copyOriginal.getWidth();
        this.bitmapHeight = this.copyOriginal.getHeight();
        // Size the mask canvas to fit the space left on screen
        int height2 = (int) (Resources.getSystem().getDisplayMetrics().heightPixels - (density * 150.0f));
        // The canvas space is the screen minus 150 dp in height and 40 dp in width; at density
        // 2.75 on 1080×2340 that is 1927 by 970 pixels.
        int width2 = (int) (Resources.getSystem().getDisplayMetrics().widthPixels - (density * 40.0f));
        // The percentage is tried from the height first and redone from the width if the scaled
        // width overflows. For a 1080×1440 bitmap: 192700 / 1440 = 133 gives a width of 1436,
        // above 970, so 97000 / 1080 = 89 gives 961×1281.
        this.scalePercent = (height2 * 100) / this.bitmapHeight;
        computeScaledSize();
        if (this.scaledHeight > height2) {
            this.scalePercent = (height2 * 100) / this.bitmapHeight;
            computeScaledSize();
        } else if (this.scaledWidth > width2) {
            this.scalePercent = (width2 * 100) / this.bitmapWidth;
            computeScaledSize();
        }
        // The canvas takes the scaled size and is centred in its parent, so the mask area matches
        // the picture's aspect.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.scaledWidth, this.scaledHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.canvasLayout.setLayoutParams(layoutParams);

        this.adapter = new OptionListAdapter(this, 0);

        // A grid with span count 1 turned horizontal lays the options out as a single scrolling
        // row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.optionList.setLayoutManager(linearLayoutManager);
        this.optionList.setAdapter(this.adapter);
        String string = Environment.getExternalStorageDirectory().toString();
        String strConcat = String.valueOf(string).concat("/aa/temp");
        new File(strConcat).mkdirs();
        // The temp folder is created on external storage in every case, but the temp file is
        // placed there only when that storage is mounted; otherwise it goes under the app's files
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempFile = new File(String.valueOf(string).concat("/aa/temp/"), "img_temp.jpg");
        } else {
            this.tempFile = new File(getFilesDir(), "img_temp.jpg");
        }
        try {
            // A failure to create the file is only printed, and tempFile still points at the
            // chosen path.
            this.tempFile.createNewFile();
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        shapeBitmap = AssetBitmapLoader.load(getApplicationContext(), "shape_original/shape_0.webp");
        this.maskImage.setOnTouchListener(new MaskTouchListener());
        this.canvasLayout.setOnTouchListener(new ConsumeTouchListener(0));
        this.doneLayout.setOnClickListener(new ProgressDialogClickListener(this, 0));
        nextLayout.setOnClickListener(new ProgressDialogClickListener(this, 1));
        this.previewImage.setImageBitmap(copyOriginal);
        this.maskImage.setVisibility(View.VISIBLE);
        // The mask starts on shape 0: the full shape is kept in shapeBitmap while the mask view
        // shows the matching thumbnail.
        this.shapeBitmap = AssetBitmapLoader.load(getApplicationContext(), "shape_original/shape_0.webp");
        this.maskImage.setImageBitmap(AssetBitmapLoader.load(getApplicationContext(), "shape_thumb/shape_thumb_0.webp"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Bitmap bitmap = shapeBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            shapeBitmap = null;
        }
    }
}
