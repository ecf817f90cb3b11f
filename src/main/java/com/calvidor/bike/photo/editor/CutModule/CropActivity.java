/*
 * Runs a cutout screen that lets the user erase parts of a shared photo and recover them. The
 * photo is fitted to the screen without upscaling. Edits are stored as parallel history lists: a
 * path, a width, a mode and a pixel list per step. redrawHistory replays them over editedBitmap
 * into workBitmap, which is the displayed image. commitStroke caps the history at ten steps by
 * baking the oldest step into editedBitmap. prepareResult applies the final transparency to the
 * full-size source, and onCreate also chooses which ad block to show.
 */
package com.calvidor.bike.photo.editor.CutModule;

import app.ads.AppInfo;
import app.crop.BrushSeekListener;
import app.crop.CropToolClickListener;
import app.crop.FloodFillTask;
import crop.TouchListener;
import app.editor.handlers.ActionClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;
import com.calvidor.bike.photo.editor.CutModule.eraser.BrushView;
import com.calvidor.bike.photo.editor.CutModule.eraser.TouchImageView;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import config.AppConfig;

public class CropActivity extends AppCompatActivity {

    /**
     * Output of prepareResult, kept static so it outlives this instance; onDestroy clears it.
     */
    public static Bitmap resultBitmap;

    /**
     * Width recorded with each committed stroke in strokeWidths and used as the stroke width when
     * the history is replayed.
     */
    public int brushWidth;
    /** A flood fill has been started and waits to be committed to the history. */
    public boolean fillPending;
    /**
     * Current tool. 1 erases, 2 restores with a green guide overlay, 3 and 4 are recorded as
     * flood-fill steps (mode 6), and 7 clips to a path.
     */
    public int drawMode = 1;
    /**
     * True only when onCreate drew a smaller copy of the source, which tells prepareResult to
     * scale the edit back up to the source size.
     */
    public boolean scaledToSquare;
    public boolean restoreSaved;
    public TouchImageView touchImageView;
    public FrameLayout adContainer, bannerFrame;
    public LinearLayout customAdLayout;
    public TextView adLabel;
    public TextView promoText;
    public ImageView promoImage;
    public Canvas workCanvas;
    public BrushView brushView;
    /**
     * sourceBitmap is the full-size input and scaledBitmap the screen-sized copy. editedBitmap is
     * the base with old steps baked in, and workBitmap is that base plus the replayed history.
     */
    public Bitmap scaledBitmap, editedBitmap, workBitmap, sourceBitmap;

    /**
     * Flood-filled pixels per history step, at the same index as pathHistory; non-fill steps store
     * an empty vector.
     */
    public final ArrayList<Vector<Point>> pixelHistory = new ArrayList<>();
    public float brushRadius = 70.0F;
    public Vector<Point> currentPoints;

    /**
     * pathHistory, strokeWidths, strokeModes and pixelHistory are parallel lists that commitStroke
     * grows together and trims together from index 0.
     */
    public final ArrayList<Path> pathHistory = new ArrayList<>();
    public final Vector<Integer> strokeWidths = new Vector<>();
    public final Vector<Integer> strokeModes = new Vector<>();
    /**
     * Redo counterparts of strokeWidths and strokeModes, emptied with the redo lists by
     * clearHistory.
     */
    public final Vector<Integer> removedWidths = new Vector<>();
    public final Vector<Integer> removedModes = new Vector<>();
    public final ArrayList<Vector<Point>> redoPixels = new ArrayList<>();
    public final ArrayList<Path> redoPaths = new ArrayList<>();
    /**
     * Path being drawn now; commitStroke hands it to the history and replaces it so later touches
     * cannot change a stored step.
     */
    public Path currentPath;

    public float lastX = 0.0F, lastY = 0.0F;
    public boolean panning = false;
    public boolean strokeStarted, pointerMoved, processing;

    public boolean blurEnabled = false;

    public SeekBar radiusSeekBar = null;
    public SeekBar widthSeekBar = null;
    public ProgressBar progressBar;

    public Point screenSize;
    public int screenWidthPx, screenHeight;
    public float toolbarHeight;

    public LinearLayout toolbarLayout, panelLayout;

    public LinearLayout optionsLayout, toolsLayout;

    public ImageButton undoStepButton, redoButton, lassoButton;
    public ImageButton eraseButton, restoreButton, autoButton;
    public ImageButton smoothButton, zoomButton, fitButton;

    public int startIndex = 0;
    public int defaultWidth = 250;
    /**
     * Most steps kept for undo; a step added beyond this is preceded by baking the oldest into
     * editedBitmap.
     */
    public final int historyLimit = 10;
    public final int minRadius = 20;
    public int paddingValue;
    public int screenWidth;
    public int spareOffset;

    /**
     * Largest per-channel difference (0 to 255) that colorsMatch still treats as the same color.
     */
    public int colorTolerance = 50;

    @Override
    public final void onBackPressed() {
        // Back closes the screen directly without setting a result.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The input comes from a static field shared with the previous screen and is read again
        // below after the old work bitmap is released.
        sourceBitmap = Util.FaceBitmap;
        setContentView(R.layout.activity_manual_eraser);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.INVISIBLE);

        currentPath = new Path();
        currentPoints = new Vector<>();

        LinearLayout headerBar = findViewById(R.id.header);
        toolbarLayout = findViewById(R.id.bottom_tool_bar);
        panelLayout = findViewById(R.id.bottom_bar);
        panelLayout.setVisibility(View.INVISIBLE);
        touchImageView = findViewById(R.id.touch_image_view);

        brushView = findViewById(R.id.brush_view);

        LinearLayout buttonContainer = findViewById(R.id.button_container);
        LinearLayout seekBarContainer = findViewById(R.id.seekbar_container);
        LinearLayout seekBarRow = findViewById(R.id.seek_bar_row);

        RelativeLayout adView = findViewById(R.id.adView);

        fitButton = findViewById(R.id.backTool);
        optionsLayout = findViewById(R.id.clearToolOptions);
        toolsLayout = findViewById(R.id.clearTool);
        undoStepButton = findViewById(R.id.undoStep);
        redoButton = findViewById(R.id.clearStep);
        lassoButton = findViewById(R.id.eraserDone);
        eraseButton = findViewById(R.id.rotateTool);
        restoreButton = findViewById(R.id.saveTool);
        autoButton = findViewById(R.id.eraserTool);
        smoothButton = findViewById(R.id.undoTool);
        zoomButton = findViewById(R.id.redoTool);
        radiusSeekBar = findViewById(R.id.radius_seekbar);
        widthSeekBar = findViewById(R.id.width_seekbar);

        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);


        float density = getResources().getDisplayMetrics().density;
        // The cast applies to density alone, so a density of 2.75 becomes 2 and gives 132 rather
        // than about 181.
        toolbarHeight = (int) density * 66;

        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        screenWidthPx = screenSize.x;
        screenHeight = screenSize.y;

        // Each tool view gets the same listener class, told apart by the integer code passed with
        // it.
        fitButton.setOnClickListener(new CropToolClickListener(this, 2));
        optionsLayout.setOnClickListener(new CropToolClickListener(this, 3));
        undoStepButton.setOnClickListener(new CropToolClickListener(this, 4));
        redoButton.setOnClickListener(new CropToolClickListener(this, 5));
        toolsLayout.setOnClickListener(new CropToolClickListener(this, 6));
        lassoButton.setOnClickListener(new CropToolClickListener(this, 7));
        eraseButton.setOnClickListener(new CropToolClickListener(this, 8));
        restoreButton.setOnClickListener(new CropToolClickListener(this, 9));
        autoButton.setOnClickListener(new CropToolClickListener(this, 10));
        smoothButton.setOnClickListener(new CropToolClickListener(this, 0));
        zoomButton.setOnClickListener(new CropToolClickListener(this, 1));

        // Set to true here, so the saved edit file below is tried before the fresh scaled copy is
        // used.
        restoreSaved = true;
        scaledToSquare = false;
        if (scaledBitmap != null) {
            scaledBitmap = null;
        }

        if (workBitmap != null) {
            workBitmap.recycle();
            workBitmap = null;
        }
        workCanvas = null;

        sourceBitmap = Util.FaceBitmap;

        float srcWidth = sourceBitmap.getWidth();
        float srcHeight = sourceBitmap.getHeight();

        // Compute the target size of the image
        float targetWidth;
        float targetHeight;
        // A landscape photo is fitted to the screen width and anything else to the screen height,
        // keeping the aspect ratio; for example, 2000x1000 on a 1080-wide screen gives 1080x540.
        if (srcWidth > srcHeight) {
            targetWidth = screenWidthPx;
            targetHeight = targetWidth * srcHeight / srcWidth;
        } else {
            targetHeight = screenHeight;
            targetWidth = targetHeight * srcWidth / srcHeight;
        }

        Bitmap finalScaled;

        // A 500x800 photo on a 1920-high screen would need 1200x1920, so it is used as is and
        // scaledToSquare stays false.
        if (targetWidth > srcWidth || targetHeight > srcHeight) {
            // The image would be upscaled: use the original bitmap, never upscale
            finalScaled = sourceBitmap;
        } else {
            // The image is downscaled: draw it into a bitmap of the target size
            int bitmapW = (int) targetWidth;
            int bitmapH = (int) targetHeight;

            Bitmap resultBmp = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBmp);

            float scaleRatio = targetWidth / srcWidth;

            Matrix matrix = new Matrix();
            // targetHeight equals srcHeight times scaleRatio in both branches, so this offset
            // works out to zero apart from float rounding.
            float translateY = (targetHeight - srcHeight * scaleRatio) / 2.0f;
            matrix.postTranslate(0.0f, translateY);
            matrix.preScale(scaleRatio, scaleRatio);

            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(sourceBitmap, matrix, paint);

            scaledToSquare = true;
            finalScaled = resultBmp;
        }

        scaledBitmap = finalScaled;

        if (restoreSaved) {
            Bitmap loadedBitmap = null;
            try {
                // Reads a previous edit from the app's private storage; if the file is missing or
                // cannot be read, a mutable copy of the scaled image is used instead.
                FileInputStream fis = openFileInput("BITMAP_EDITED");
                loadedBitmap = BitmapFactory.decodeStream(fis);
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                loadedBitmap = null;
            } catch (IOException e) {
                e.printStackTrace();
                loadedBitmap = null;
            }
            if (loadedBitmap != null) {
                editedBitmap = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                editedBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else {
            editedBitmap = finalScaled.copy(Bitmap.Config.ARGB_8888, true);
        }


        // workBitmap is a separate canvas target, so replaying strokes never changes editedBitmap
        // itself.
        workBitmap = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        workCanvas = new Canvas(workBitmap);
        workCanvas.drawBitmap(editedBitmap, 0.0f, 0.0f, null);

        touchImageView.setImageBitmap(workBitmap);
        undoStepButton.setEnabled(false);
        redoButton.setEnabled(false);

        // The histories start empty for this image, which is why the undo and redo buttons are
        // disabled just above.
        pixelHistory.clear();
        redoPixels.clear();
        pathHistory.clear();
        strokeWidths.clear();
        strokeModes.clear();
        redoPaths.clear();
        removedWidths.clear();
        removedModes.clear();

        resetMode();
        updateBrushCursor(screenSize.x / 2, screenSize.y / 2);
        touchImageView.setOnTouchListener(new TouchListener(this, 0));

        radiusSeekBar.setMax(150);
        // Progress is stored 20 below the radius, so the default radius of 70 shows as 50 out of
        // 150.
        radiusSeekBar.setProgress((int) (brushRadius - 20.0f));
        radiusSeekBar.setOnSeekBarChangeListener(new BrushSeekListener(this, 0));

        widthSeekBar.setMax(350);
        widthSeekBar.setProgress(defaultWidth);
        widthSeekBar.setOnSeekBarChangeListener(new BrushSeekListener(this, 1));

        adLabel = findViewById(R.id.adLabel);
        adContainer = findViewById(R.id.adFrame);
        bannerFrame = findViewById(R.id.bannerContainer);
        customAdLayout = findViewById(R.id.customAdLayout);
        promoImage = findViewById(R.id.promoImage);
        promoText = findViewById(R.id.promoText);
        TextView promoInfo = findViewById(R.id.promoInfo);

        // ✅ Google banner
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            bannerFrame.post(new FloodFillTask(this, 1));
        } else
            // ✅ Custom ad
            if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
                // Any failure while filling the promo is caught, so the editor still opens.
                try {
                    showRandomPromo();
                    adLabel.setVisibility(View.GONE);
                    customAdLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // ✅ None
                adLabel.setVisibility(View.GONE);
                customAdLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            }
    }

    /**
     * Picks one entry of the splash screen's ad list at random and shows its icon and name; the
     * click listener gets that index and the code 16. An empty list hides the promo block instead.
     */
    public final void showRandomPromo() {
        ArrayList<AppInfo> appInfos = SplashActivity.adItems;
        if (!appInfos.isEmpty()) {
            int randomIdx = new Random().nextInt(appInfos.size());
            Glide.with(this).load(appInfos.get(randomIdx).appIcon).into(promoImage);
            promoText.setText(appInfos.get(randomIdx).appName);
            TextView promoInfo = findViewById(R.id.promoInfo);
            promoInfo.setOnClickListener(new ActionClickListener(randomIdx, 16, this));
        } else {
            customAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 888 is passed back, and it closes this screen too.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 888) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (editedBitmap != null) {
            editedBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap = null;
        }
        if (scaledBitmap != null) {
            scaledBitmap = null;
        }
        if (workBitmap != null) {
            workBitmap = null;
        }
        if (resultBitmap != null) {
            resultBitmap = null;
        }
    }

    /** The banner failed to load: show the house promo instead. */
    public final void onBannerFailed() {
        showRandomPromo();
        adLabel.setVisibility(View.GONE);
        customAdLayout.setVisibility(View.VISIBLE);
    }

    /** onStop dropped the source; Done needs it again after the screen comes back. */
    @Override
    public final void onRestart() {
        super.onRestart();
        sourceBitmap = Util.FaceBitmap;
    }

    /**
     * Pairs with onRestart, which reads the shared source again before it is next used.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (sourceBitmap != null) {
            sourceBitmap = null;
        }
    }

    /**
     * Rebuilds workBitmap from scratch: clear it, draw the baked base, then replay each history
     * step in order by its mode. When forExport is true it stops before the restore-mode guide
     * overlay is drawn, so the caller gets only the real edit.
     */
    public final void redrawHistory(boolean forExport) {
        workCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        workCanvas.drawBitmap(editedBitmap, 0.0f, 0.0f, null);

        for (int i = 0; i < pathHistory.size(); i++) {
            int strokeWidth = strokeWidths.get(i);
            int mode = strokeModes.get(i);

            Paint paint = new Paint();
            // A blur radius of 10 feathers stroke edges and 1 keeps them nearly hard; the same
            // choice is made in commitStroke and prepareResult.
            if (blurEnabled) {
                paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
            } else {
                paint.setMaskFilter(new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
            }

            if (mode == 1) {
                // Mode 1 = transparent (erasing) stroke
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // SRC writes the transparent paint color over the pixels instead of blending,
                // which is what makes this stroke erase.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(strokeWidth);
                workCanvas.drawPath(pathHistory.get(i), paint);

            } else if (mode == 2) {
                // Mode 2 = restore stroke painted from the scaled source image
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // The shader starts at the canvas origin, so each point of the stroke takes the
                // scaled source pixel at the same spot and brings it back.
                BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                workCanvas.drawPath(pathHistory.get(i), paint);

            } else if (mode == 7) {
                // Mode 7 = clip to path
                Bitmap tempBitmap = workBitmap;
                // A copy is needed because workBitmap is cleared next and then used as the target.
                Bitmap snapshot = tempBitmap.copy(tempBitmap.getConfig(), true);

                Canvas tmpCanvas = new Canvas(snapshot);
                tmpCanvas.drawBitmap(workBitmap, 0.0f, 0.0f, null);

                Canvas clipCanvas = new Canvas(workBitmap);
                clipCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                Paint p2 = new Paint();
                // The path is filled with the default opaque paint; SRC_IN then keeps the snapshot
                // only inside that shape and leaves everything outside transparent.
                clipCanvas.drawPath(pathHistory.get(i), p2);
                p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                clipCanvas.drawBitmap(snapshot, 0.0f, 0.0f, p2);

            } else if (mode == 6) {
                // Mode 6 = clear the recorded flood-filled pixels
                Vector<Point> pixels = pixelHistory.get(i);
                for (int px = 0; px < pixels.size(); px++) {
                    Point pt = pixels.get(px);
                    workBitmap.setPixel(pt.x, pt.y, Color.TRANSPARENT);
                }
            }
        }

        if (forExport) {
            return;
        }

        // In restore mode the scaled source is drawn, tinted green with alpha 150, and the current
        // result is drawn over it, so erased areas show the source faintly. The copy comes first
        // because workCanvas draws into workBitmap itself.
        if (drawMode == 2) {
            Bitmap snap2 = workBitmap;
            Bitmap tmpBmp = snap2.copy(snap2.getConfig(), false);

            workCanvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            workCanvas.drawColor(Color.argb(150, 0, 255, 20));
            workCanvas.drawBitmap(tmpBmp, 0.0f, 0.0f, null);
        }

        touchImageView.invalidate();
    }

    /**
     * Moves currentPath and currentPoints into the history as one step, with the mode mapped from
     * drawMode and the current brushWidth. It must run before a new stroke starts, because it
     * replaces both with empty objects.
     */
    public final void commitStroke() {
        // Once the history is full, bake the oldest stroke into the edited bitmap
        if (pathHistory.size() >= historyLimit) {
            Canvas canvas = new Canvas(editedBitmap);

            int oldWidth = strokeWidths.get(0);
            int oldMode = strokeModes.get(0);

            Paint paint = new Paint();
            if (blurEnabled) {
                paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
            } else {
                paint.setMaskFilter(new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
            }

            if (oldMode == 1) {
                // Mode 1 = transparent/erase
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(oldWidth);
                canvas.drawPath(pathHistory.get(0), paint);

            } else if (oldMode == 2) {
                // Mode 2 = restore stroke from the scaled source image
                paint.setStrokeWidth(oldWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                canvas.drawPath(pathHistory.get(0), paint);

            } else if (oldMode == 7) {
                // Mode 7 = clip to path
                Bitmap snap = editedBitmap.copy(editedBitmap.getConfig(), true);
                Canvas tempCanvas = new Canvas(snap);
                tempCanvas.drawBitmap(editedBitmap, 0.0f, 0.0f, null);

                Canvas clipCanvas = new Canvas(editedBitmap);
                clipCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                paint = new Paint();
                paint.setAntiAlias(true);
                clipCanvas.drawPath(pathHistory.get(0), paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                clipCanvas.drawBitmap(snap, 0.0f, 0.0f, paint);

            } else if (oldMode == 6) {
                // Mode 6 = flood fill
                Vector<Point> oldestPoints = pixelHistory.get(0);
                for (int i = 0; i < oldestPoints.size(); i++) {
                    Point pt = oldestPoints.get(i);
                    editedBitmap.setPixel(pt.x, pt.y, Color.TRANSPARENT);
                }
            }

            // All four lists lose index 0 together to keep their indexes matched.
            pixelHistory.remove(0);
            pathHistory.remove(0);
            strokeModes.remove(0);
            strokeWidths.remove(0);
        }

        // Before the first stroke is added, undoStep is enabled and redo disabled.
        if (pathHistory.size() == 0) {
            undoStepButton.setEnabled(true);
            redoButton.setEnabled(false);
        }

        // Modes 3 and 4 are both stored as 6, so they replay as clearing the recorded fill pixels.
        if (drawMode == 1) {
            strokeModes.add(1);
        } else if (drawMode == 2) {
            strokeModes.add(2);
        } else if (drawMode != 4 && drawMode != 3) {
            if (drawMode == 7) {
                strokeModes.add(7);
            }
        } else {
            strokeModes.add(6);
        }

        strokeWidths.add(brushWidth);
        pathHistory.add(currentPath);
        currentPath = new Path();
        pixelHistory.add(currentPoints);
        currentPoints = new Vector<>();
    }

    /**
     * Compares red, green and blue separately against colorTolerance and ignores alpha. With 50,
     * 0xFF808080 and 0xFFB0A090 differ by 48, 32 and 16 and match, but 0xFF808080 and 0xFFC08080
     * differ by 64 in red and do not.
     */
    public final boolean colorsMatch(int color1, int color2) {
        // A fully transparent color never matches anything, not even itself.
        if (color1 == Color.TRANSPARENT || color2 == Color.TRANSPARENT) {
            return false;
        }

        if (color1 == color2) {
            return true;
        }

        int redDiff = Math.abs(Color.red(color1) - Color.red(color2));
        int greenDiff = Math.abs(Color.green(color1) - Color.green(color2));
        int blueDiff = Math.abs(Color.blue(color1) - Color.blue(color2));

        return redDiff <= colorTolerance &&
                greenDiff <= colorTolerance &&
                blueDiff <= colorTolerance;
    }

    /**
     * Returns to the erase tool, shows the main toolbar, hides the sub-panel and turns off
     * panning.
     */
    public final void resetMode() {
        toolbarLayout.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.INVISIBLE);

        if (drawMode == 2) {
            // drawMode is set to 1 before the redraw so the green restore overlay is left out of
            // the rebuilt image.
            drawMode = 1;
            if (pathHistory.size() > 0) {
                redrawHistory(false);
            }
        }

        touchImageView.setPan(false);
        panning = false;
        drawMode = 1;
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * Empties only the redo side and disables its button; the undo history is left unchanged.
     */
    public final void clearHistory() {
        redoButton.setEnabled(false);
        redoPixels.clear();
        redoPaths.clear();
        removedWidths.clear();
        removedModes.clear();
    }

    /**
     * Places the brush cursor at the given screen point and sizes it from the current settings;
     * the default radius of 70 draws a circle of radius 35.
     */
    public final void updateBrushCursor(float x, float y) {
        brushView.offset = defaultWidth;
        brushView.lastProgress = defaultWidth;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushRadius / 2.0f;
        brushView.invalidate();
    }

    /**
     * Produces resultBitmap. When the working image was a downscaled copy, its transparency is
     * scaled back onto the full-size source; otherwise workBitmap is copied as is. It needs
     * sourceBitmap, which onStop clears and onRestart sets again.
     */
    public final void prepareResult() {
        if (scaledToSquare) {
            Bitmap selectionBitmap = Bitmap.createBitmap(
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(),
                    sourceBitmap.getConfig()
            );
            Canvas selCanvas = new Canvas(selectionBitmap);

            Paint selPaint = new Paint();
            if (blurEnabled) {
                selPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
            } else {
                selPaint.setMaskFilter(new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
            }
            selPaint.setColor(Color.argb(255, 255, 255, 255));

            Rect srcRect = new Rect(0, 0, workBitmap.getWidth(), workBitmap.getHeight());
            Rect dstRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

            // The white fill followed by DST_OUT with workBitmap gives a mask that is opaque where
            // the edit is transparent. For example, a 1080x540 edit is stretched over a 2000x1000
            // source, so each edit pixel covers about 1.85 source pixels per side.
            selCanvas.drawRect(dstRect, selPaint);
            selPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            selCanvas.drawBitmap(workBitmap, srcRect, dstRect, selPaint);

            resultBitmap = null;
            resultBitmap = Bitmap.createBitmap(
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(),
                    sourceBitmap.getConfig()
            );

            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);

            Paint resultPaint = new Paint();
            // DST_OUT with the mask removes from the full-size source exactly the areas that were
            // erased in the scaled edit.
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(selectionBitmap, 0.0f, 0.0f, resultPaint);

        } else {
            resultBitmap = null;
            Bitmap snap = workBitmap;
            // Without downscaling, workBitmap already has the source's size, so a mutable copy is
            // enough.
            resultBitmap = snap.copy(snap.getConfig(), true);
        }
    }
}
