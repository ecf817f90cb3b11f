/*
 * Builds the bike editor screen and holds the state its handler classes share. onCreate binds
 * layout views to public fields and sets up the canvas, buttons, sliders, panels and filter strip.
 * Several fields are given the same view, so a handler using any of those names acts on that one
 * view. Buttons and sliders are wired to shared handler classes by integer action or mode codes,
 * so each code must match a case those handlers know. The cut-out person from Util.FaceBitmap
 * becomes an image sticker through addImageSticker and setCurrentEdit, which keep the
 * current-sticker fields and the sticker tool panel in step. New backgrounds arrive in
 * onActivityResult and go through setBackground, which also keeps a size-capped copy.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.Layout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.CutModule.CropActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.OtherLIb.newlib.sticker.StickerView;
import com.calvidor.bike.photo.editor.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import app.adrequest.AdRequestSpec;
import app.ads.AppInfo;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.ActionClickListener2;
import app.editor.handlers.BackgroundJob;
import app.editor.handlers.BikeAdCallback;
import app.editor.handlers.BikeDialogClickListener;
import app.editor.handlers.BikeEditorCallback;
import app.editor.handlers.ColorSwatchAdapter;
import app.editor.handlers.EditorActionListener;
import app.editor.handlers.EditorItemAdapter;
import app.editor.handlers.FilterAdapter;
import app.editor.handlers.EditorTask;
import app.editor.handlers.ItemSelectListener;
import app.editor.handlers.BikeSeekBarListener;
import app.editor.handlers.SpinnerItemClickListener;
import app.editor.handlers.StickerSeekBarListener;
import app.editor.handlers.TextInputClickListener;
import app.editor.handlers.ToolbarClickListener;
import app.editor.handlers.AdFailureListener;
import app.fonts.FontList;
import app.media.LoadedNativeAd;
import app.photo.sticker.OperationListener;
import app.photo.sticker.ImageStickerView;
import state.ColorPalette;
import base.AdRequestBuilder;
import com.bumptech.glide.Glide;
import config.AppConfig;
import filters.FilterRenderer;
import nativeads.NativeAdLoader;
import nativeads.NativeAdLoaderBuilder;
import textitems.TextItem;

/**
 * The bike editor: the cut-out person on a background, with image stickers, text items, overlay
 * texts, filters and adjustments; saves the canvas as a PNG. Its handlers (app.editor.handlers)
 * read and write the fields below directly.
 */
public class BikeEditorActivity extends AppCompatActivity {

    // Canvas and image stickers (static: the handlers reach them through the class).
    public static StickerView stickerView;
    /**
     * setCurrentEdit sets selectedSticker and currentSticker together, and clearStickerSelection
     * clears them together, so handlers may read either name.
     */
    public static ImageStickerView selectedSticker;
    public static ImageStickerView currentSticker;
    /**
     * Static, so it outlives one activity instance; onCreate clears it so stickers of an earlier
     * instance are not carried over.
     */
    public static ArrayList<ImageStickerView> allStickers = new ArrayList<>();
    /**
     * Set in onCreate to 40 dp in pixels for the running screen.
     */
    public static int thumbSize;
    public static Integer[] stickerIconIds = {R.drawable.align_center, R.drawable.align_left, R.drawable.align_right};
    /**
     * The same array object as stickerIconIds, not a copy, so a change through either name shows
     * in both.
     */
    public static Integer[] resourceIds = stickerIconIds;

    // Text items.
    public ArrayList<TextItem> bitmapHistory = new ArrayList<>();
    public int fontStyleIndex;
    public String fontStyle = "Normal";
    /**
     * applyTextStyle parses entry 0 as a Typeface style code, with null counting as 0. It uses
     * entry 1 as a font asset path and fills it from sampleTexts[0] when it is null.
     */
    public String[] fontSettings = new String[2];
    public String fontName;
    /**
     * The FontList.fontFiles array itself. applyTextStyle passes its entries to
     * Typeface.createFromAsset, so each must be a path inside the app's assets.
     */
    public String[] sampleTexts = FontList.fontFiles;
    /**
     * applyTextStyle copies this one value into the item's textSize, size and progress.
     */
    public int textSize = 255;
    public int textColor;
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    public boolean textShadow;
    public boolean textUnderline;
    /**
     * applyTextStyle copies this into item.text, so a styled item gets whatever text was last
     * stored here.
     */
    public String defaultText = "";
    /** True while the text dialog edits the selected item instead of making a new one. */
    public boolean editingText;
    public SeekBar rotationSeek;

    // Text tools panel.
    public View toolsPanel;
    public View animatedPanel;
    public View optionsPanel;
    public View hiddenView;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    public RecyclerView itemList;
    public RecyclerView primaryList;
    public RecyclerView optionsRecycler;
    public EditorItemAdapter itemAdapter;
    public EditorItemAdapter styleAdapter;
    public EditorItemAdapter optionsAdapter;
    public View secondaryPanel;
    public RecyclerView secondaryList;
    public EditorItemAdapter sizeAdapter;
    public View colorPanel;
    public View textPanelLayout;
    public View sizePanel;
    public View stylePanelLayout;
    public View textEditLayout;
    public ImageView shadowIcon;
    public ImageView underlineIcon;
    public ImageView tabStyleIcon;
    public ImageView tabFontIcon;
    public ImageView tabColorIcon;
    public View stickerToolPanel;
    public View panelList;
    public View editControlPanel;
    public View adjustPanel;
    public View filterPanel;
    public View editPanel;
    /**
     * Filled in onCreate in the order Normal, Bold, Italic, Bolditalic, which must match the names
     * array in refreshStyleButtons index for index.
     */
    private View[] styleButtons;

    // Overlay-text dialog.
    public Dialog stickerDialog;
    public EditText textInput;
    public InputMethodManager inputManager;
    public View alignPanel;
    public View fontPanel;
    public ImageView colorPreview;
    public int selectedStyleIndex;
    public Typeface currentTypeface = Typeface.DEFAULT;
    /** The overlay text's colour. */
    public int selectedColor = 0xff000000;
    public TextView snapTextView;
    public BikeAdCallback toolClickListener;
    public TextView addedTextView;
    public TextView activeTextView;
    public Integer pickedColor = 0xffffffff;

    // Image stickers, background, filters.
    public String[] styleNames;
    public EditorItemAdapter textStyleAdapter;
    public RelativeLayout stickerContainer;
    public ArrayList<ImageStickerView> stickerViews = new ArrayList<>();
    /**
     * The same list object as stickerViews, so adding or removing through either name changes
     * both.
     */
    public ArrayList<ImageStickerView> stickerViewList = stickerViews;
    /** The cut-out person (an image sticker of the canvas). */
    public ImageStickerView iconView;
    public int scaleStep = 1;
    public ImageView backgroundView;
    /**
     * setBackground keeps the decoded image here at full size, while scaledBackground holds the
     * copy whose longer side is at most 1024 px.
     */
    public Bitmap backgroundBitmap;
    public ImageView backgroundImage;
    public Bitmap scaledBackground;
    public ColorMatrix colorMatrix = new ColorMatrix();
    public FilterRenderer filterRenderer = new FilterRenderer();
    public MyCustomLayoutManager layoutManager;
    public RecyclerView styleRecycler;
    /**
     * Eighteen filter names, with "Original" at position 0.
     */
    public String[] filterNames = {"Original", "Blur", "Emboss", "Exposure", "Gamma", "Gray", "Green", "Haze", "Hue",
            "Invert", "Lookup", "Mono", "Red", "Sepia", "Sharpen", "Sketch", "Vignette", "Blue"};
    public float defaultScale = 1.0f;
    public LoadedNativeAd interstitialAd;
    public MediaScannerConnection mediaScanner;
    public BikeEditorCallback editorCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_bike_editor);
        new AppUtil(this);
        stickerView = findViewById(R.id.sticker_view);
        // The static sticker state is reset here because a previous editor instance may have left
        // stickers and a selection in it.
        allStickers.clear();
        selectedSticker = null;
        currentSticker = null;
        // For example, a density of 2.75 gives (int) (40 × 2.75) = 110 px.
        thumbSize = (int) (40 * getResources().getDisplayMetrics().density);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        backgroundImage = findViewById(R.id.background_image);
        // Both names now refer to one ImageView, so filters and adjustments applied through either
        // land on the same background.
        backgroundView = backgroundImage;
        stickerContainer = findViewById(R.id.sticker_container);
        // One view under three names. Handlers that hide animatedPanel or textEditLayout hide
        // toolsPanel too.
        toolsPanel = animatedPanel = textEditLayout = findViewById(R.id.tools_panel);
        // optionsPanel and hiddenView are the same view.
        optionsPanel = hiddenView = findViewById(R.id.options_panel);
        // itemList, primaryList and optionsRecycler are one RecyclerView, so setting an adapter
        // through any of them replaces the others' adapter.
        itemList = primaryList = optionsRecycler = findViewById(R.id.primary_list);
        // secondaryPanel and textPanelLayout are the same view.
        secondaryPanel = textPanelLayout = findViewById(R.id.secondary_panel);
        secondaryList = findViewById(R.id.secondary_list);
        // colorPanel, sizePanel and stylePanelLayout are one view, so showing the size panel also
        // shows the colour and style panels.
        colorPanel = sizePanel = stylePanelLayout = findViewById(R.id.color_panel);
        rotationSeek = findViewById(R.id.rotation_seek);
        shadowIcon = findViewById(R.id.shadow_icon);
        underlineIcon = findViewById(R.id.underline_icon);
        tabStyleIcon = findViewById(R.id.tab_style);
        tabFontIcon = findViewById(R.id.tab_font);
        tabColorIcon = findViewById(R.id.tab_color);
        stickerToolPanel = findViewById(R.id.sticker_tool_panel);
        panelList = findViewById(R.id.panel_list);
        editControlPanel = findViewById(R.id.edit_control_panel);
        adjustPanel = findViewById(R.id.adjust_panel);
        filterPanel = findViewById(R.id.filter_panel);
        editPanel = findViewById(R.id.edit_panel);
        styleRecycler = findViewById(R.id.style_recycler);
        // Order must stay Normal, Bold, Italic, Bolditalic to match refreshStyleButtons.
        styleButtons = new View[]{findViewById(R.id.style_normal), findViewById(R.id.style_bold),
                findViewById(R.id.style_italic), findViewById(R.id.style_bolditalic)};
        styleAdapter = new EditorItemAdapter(this, 1);

        // The cut-out person from the cut screen (or the eraser) goes on the canvas as a sticker.
        iconView = new ImageStickerView(this);
        // Without a bitmap from the cut screen, iconView is still created but is never added to
        // stickerContainer.
        if (Util.FaceBitmap != null) {
            iconView.setBitmap(Util.FaceBitmap);
            // Runs after stickerContainer and stickerToolPanel are found, since addImageSticker
            // adds to the container and setCurrentEdit shows the panel.
            addImageSticker(iconView);
        }

        // Mode 0 lists the sticker assets in the background and builds textStyleAdapter, which the
        // sticker tab reads later.
        new BackgroundJob(this, 0).execute();
        editorCallback = new BikeEditorCallback(this);
        // One BikeEditorCallback serves as both the item-select listener and the edit callback of
        // the canvas.
        stickerView.itemSelectListener = editorCallback;
        stickerView.editCallback = editorCallback;
        // The same object is later given to the native ad loader as its ad callback.
        toolClickListener = new BikeAdCallback(this);

        // Buttons: the action codes of EditorActionListener.
        int[][] actions = {{R.id.tab_style, 0}, {R.id.tab_font, 1}, {R.id.tab_color, 2}, {R.id.btn_add_text, 3},
                {R.id.btn_text_close, 4}, {R.id.btn_sticker_done, 5}, {R.id.style_normal, 6}, {R.id.style_bold, 7},
                {R.id.style_italic, 8}, {R.id.style_bolditalic, 9}, {R.id.shadow_icon, 10}, {R.id.underline_icon, 11},
                {R.id.btn_bg_device, 12}, {R.id.btn_back, 13}, {R.id.btn_rotate, 14}, {R.id.btn_bg_gallery, 15},
                {R.id.btn_color_wheel, 17}, {R.id.btn_overlay_text, 22}, {R.id.btn_sticker_delete, 23},
                {R.id.btn_text_edit, 24}};
        // Each row pairs a view id with an EditorActionListener code. Codes 18 to 21 are bound by
        // showTextTools to views of the overlay dialog instead.
        for (int[] a : actions) {
            findViewById(a[0]).setOnClickListener(new EditorActionListener(this, a[1]));
        }
        // ToolbarClickListener is built with only a mode and no activity, so it must reach the
        // sticker through the static fields.
        findViewById(R.id.btn_flip_rotate).setOnClickListener(new ToolbarClickListener(0));
        findViewById(R.id.btn_flip_v).setOnClickListener(new ToolbarClickListener(1));
        findViewById(R.id.btn_flip_h).setOnClickListener(new ToolbarClickListener(2));
        // A new EditorTask is built on every tap.
        findViewById(R.id.btn_save).setOnClickListener(v -> new EditorTask(this).execute());
        // The eraser works on the person (Util.FaceBitmap) and hands the result back there.
        findViewById(R.id.btn_erase).setOnClickListener(v -> startActivityForResult(new Intent(this, CropActivity.class), 555));
        // Lists effect folders and, once one is picked, runs an EditorTask with its name.
        findViewById(R.id.btn_bg_effect).setOnClickListener(v -> chooseEffect());
        // The search text is read when the button is tapped, not when the screen is built.
        findViewById(R.id.btn_search).setOnClickListener(v ->
                editorCallback.openSearch(((EditText) findViewById(R.id.search_input)).getText().toString()));
        // The background adjustments (backgroundView and backgroundImage are one view here; the
        // person's opacity is the sticker panel's, StickerSeekBarListener).
        int[][] seeks = {{R.id.seek_blur, 1}, {R.id.seek_brightness, 2}, {R.id.seek_contrast, 4}};
        // Modes 1, 2 and 4 of BikeSeekBarListener are blur, brightness and contrast. Mode 6 is
        // used by the overlay dialog's alpha slider.
        for (int[] s : seeks) {
            ((SeekBar) findViewById(s[0])).setOnSeekBarChangeListener(new BikeSeekBarListener(this, s[1]));
        }

        // Bottom bar: each tab shows its panel.
        final View[] panels = {panelList, filterPanel, adjustPanel, editPanel, editControlPanel};
        // tabs[i] opens panels[i], so the two arrays must keep the same length and order.
        int[] tabs = {R.id.tab_stickers, R.id.tab_filter, R.id.tab_adjust, R.id.tab_background, R.id.tab_text};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy for each pass, so each lambda captures its own panel and not the loop
            // index.
            final View panel = panels[i];
            findViewById(tabs[i]).setOnClickListener(v -> {
                for (View p : panels) {
                    // Exactly one panel stays visible: the one whose reference equals the tapped
                    // tab's panel.
                    p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
                }
                stickerToolPanel.setVisibility(View.GONE);
                // Switching tabs also closes the sticker tools and the text tools.
                toolsPanel.setVisibility(View.GONE);
            });
        }
        // The sticker list (BackgroundJob mode 0 makes its adapter once the assets are listed).
        final RecyclerView stickerList = findViewById(R.id.panel_list);
        // stickerList and panelList are the same view, R.id.panel_list.
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Replaces the listener the loop above gave tab_stickers. This one shows only panelList
        // and leaves stickerToolPanel and toolsPanel as they are.
        findViewById(R.id.tab_stickers).setOnClickListener(v -> {
            for (View p : panels) {
                p.setVisibility(p == panelList ? View.VISIBLE : View.GONE);
            }
            // textStyleAdapter is read at tap time, so an adapter built by BackgroundJob after
            // onCreate is still attached. Until then it is null and the list stays empty.
            stickerList.setAdapter(textStyleAdapter);
        });
        layoutManager = new MyCustomLayoutManager(this);
        styleRecycler.setLayoutManager(layoutManager);
        // The filter strip uses MyCustomLayoutManager so that smooth scrolls to a filter go
        // through BikeSmoothScroller.
        styleRecycler.setAdapter(new FilterAdapter(this));

        // Ads: a native ad (BikeAdCallback; on failure the house banner), the house banner, or none.
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            // Ad failures go to AdFailureListener mode 0, and a loaded ad goes to
            // toolClickListener.
            NativeAdLoader adLoader = new NativeAdLoaderBuilder(this, AppConfig.nativeId)
                    .setAdCallback(toolClickListener).setListener(new AdFailureListener(this, 0)).build();
            try {
                // Only RemoteException is caught; it is printed and the screen carries on without
                // an ad.
                adLoader.service.loadAd(new AdRequestSpec(new AdRequestBuilder()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (AppConfig.adNetwork.equalsIgnoreCase("custom")) {
            // Views are looked up by raw resource id. The "custom" network hides the first and
            // shows the second for the house banner.
            findViewById(2131296561).setVisibility(View.GONE);
            findViewById(2131296488).setVisibility(View.VISIBLE);
            loadRandomBanner();
        } else {
            // Any other adNetwork value hides both ad views.
            findViewById(2131296561).setVisibility(View.GONE);
            findViewById(2131296488).setVisibility(View.GONE);
        }
    }

    /** Puts a bitmap sticker (the person or a sticker) on the canvas and makes it the current one. */
    public void addImageSticker(ImageStickerView sticker) {
        // -1 is MATCH_PARENT, so every sticker view covers the whole container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        sticker.setLayoutParams(params);
        // Each sticker gets its own listener holding that sticker, so delete and edit events act
        // on the right view.
        sticker.setOperationListener(new StickerListener(sticker));
        stickerContainer.addView(sticker);
        stickerViews.add(sticker);
        allStickers.add(sticker);
        // The sticker just added becomes the one being edited, and the sticker tool panel opens.
        setCurrentEdit(sticker, false);
    }

    /** Removes or selects an image sticker when its close handle or body is touched. */
    public final class StickerListener implements OperationListener {
        final ImageStickerView sticker;

        public StickerListener(ImageStickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onDelete() {
            // Removes the sticker from stickerViews and the container and closes the tool panel,
            // but leaves allStickers and the current-sticker fields unchanged.
            stickerViews.remove(sticker);
            stickerContainer.removeView(sticker);
            hideEditorPanel();
        }

        @Override
        public void onEdit(ImageStickerView view) {
            // Taps on the sticker already being edited are ignored, as are taps on a view no
            // longer in stickerContainer.
            if (view != currentSticker && stickerContainer.indexOfChild(view) >= 0) {
                setCurrentEdit(view, false);
            }
        }
    }

    /** The new background: shown in backgroundImage, kept scaled for the filters. */
    public void setBackground(Bitmap bitmap) {
        // A failed decode passes null, so the current background is kept.
        if (bitmap == null) {
            return;
        }
        backgroundBitmap = bitmap;
        // A cap of 1024 px on the longer side. For example, 4000×3000 gives a scale of 0.256 and
        // 1024×768, while 800×600 gives min(1, 1.28) = 1 and stays unchanged.
        float scale = Math.min(1f, 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max keeps each side at least 1 px. For example, 5000×2 would scale the height to
        // 0.41 and truncate it to 0, which createScaledBitmap rejects.
        scaledBackground = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        backgroundImage.setImageBitmap(scaledBackground);
        // Resets the shared palette selection to its first entry for the new background.
        ColorPalette.selectedIndex = 0;
    }

    /** Lists the effect folders (AppUtil.getPath_source_effect) to pick one as the background. */
    void chooseEffect() {
        // File.list returns null when the path is missing or is not a directory. Both null and an
        // empty folder lead to the toast.
        File root = new File(AppUtil.getPath_source_effect(""));
        final String[] names = root.list();
        if (names == null || names.length == 0) {
            Toast.makeText(this, "No effects", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sorted by name so the dialog lists folders in a stable order; names[which] then maps the
        // tapped row back to its folder.
        Arrays.sort(names);
        new AlertDialog.Builder(this).setTitle("Effects")
                .setItems(names, (d, which) -> new EditorTask(this, names[which]).execute()).show();
    }

    /**
     * Copies the activity's current text settings into item, rebuilds its layout and redraws the
     * canvas.
     */
    public void applyTextStyle(TextItem item, String style) {
        // fontSettings[0] must be a decimal style code. A non-numeric string throws
        // NumberFormatException here.
        int code = fontSettings[0] == null ? 0 : Integer.parseInt(fontSettings[0]);
        if (fontSettings[1] == null) {
            fontSettings[1] = sampleTexts[0];
        }
        item.fontName = fontSettings[1];
        item.style = style;
        // Loads the font from assets and applies the style code, where 0 is normal, 1 bold, 2
        // italic and 3 bold italic.
        item.paint.setTypeface(Typeface.create(Typeface.createFromAsset(getAssets(), fontSettings[1]), code));
        // Bold is derived from the code: true for 1 or 3, false for 0 or 2.
        item.bold = code == Typeface.BOLD || code == Typeface.BOLD_ITALIC;
        item.text = defaultText;
        item.color = textColor;
        item.paint.setColor(textColor);
        item.textSize = item.size = item.progress = textSize;
        item.alignment = textAlignment;
        item.shadow = textShadow;
        item.underline = textUnderline;
        // The layout must be rebuilt after the fields change, and invalidate then redraws the
        // canvas with it.
        item.updateLayout();
        stickerView.invalidate();
    }

    /**
     * Tints the button of the matching style with the selected colour and the other three grey. A
     * style not in the list leaves all four grey.
     */
    public void refreshStyleButtons(String style) {
        String[] names = {"Normal", "Bold", "Italic", "Bolditalic"};
        for (int i = 0; i < names.length; i++) {
            // Uses setColorFilter with SRC_IN, so each background drawable takes the colour while
            // keeping its shape.
            int color = ContextCompat.getColor(this, names[i].equals(style) ? R.color.color_selected : R.color.grey2);
            styleButtons[i].getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The text-item dialog: OK makes a new item (or, while editing, changes the selected one). */
    public void showTextEditor(String text) {
        // A new dialog is built on every call, prefilled with text.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text_input);
        EditText edit = dialog.findViewById(R.id.text_input_edit);
        edit.setText(text);
        // TextInputClickListener mode 0 reads edit and closes dialog; editingText decides whether
        // it makes a new item or changes the selected one.
        dialog.findViewById(R.id.text_input_ok).setOnClickListener(new TextInputClickListener(this, edit, dialog, 0));
        // Cancel closes through BikeDialogClickListener mode 0, the same class the exit dialog
        // uses with modes 1 and 2.
        dialog.findViewById(R.id.text_input_cancel).setOnClickListener(new BikeDialogClickListener(this, dialog, 0));
        dialog.show();
    }

    /** The overlay-text dialog: a TextView with its own font, colours and alignment, dragged on the canvas. */
    public void showTextTools() {
        // Each call replaces stickerDialog, textInput and the other dialog fields with views of a
        // fresh dialog, and the handlers read them from these fields.
        stickerDialog = new Dialog(this);
        stickerDialog.setContentView(R.layout.dialog_text_overlay);
        textInput = stickerDialog.findViewById(R.id.overlay_input);
        snapTextView = stickerDialog.findViewById(R.id.overlay_preview);
        alignPanel = stickerDialog.findViewById(R.id.overlay_align_panel);
        fontPanel = stickerDialog.findViewById(R.id.overlay_font_panel);
        colorPreview = stickerDialog.findViewById(R.id.overlay_align);
        selectedStyleIndex = 0;
        // These codes belong to EditorActionListener too, next to the codes bound in onCreate.
        int[][] actions = {{R.id.overlay_keyboard, 18}, {R.id.overlay_tab_colors, 19}, {R.id.overlay_tab_fonts, 20},
                {R.id.overlay_done, 21}};
        for (int[] a : actions) {
            stickerDialog.findViewById(a[0]).setOnClickListener(new EditorActionListener(this, a[1]));
        }
        // ActionClickListener2 mode 0 works on the preview TextView.
        colorPreview.setOnClickListener(new ActionClickListener2(this, 0, snapTextView));
        ListView fonts = stickerDialog.findViewById(R.id.overlay_fonts);
        FontList fontList = new FontList(this);
        fonts.setAdapter(fontList);
        // Picking a font goes through ItemSelectListener with the FontList adapter and the
        // preview.
        fonts.setOnItemClickListener(new ItemSelectListener(this, fontList, snapTextView));
        ArrayList<Integer> colors = new ArrayList<>();
        // Every palette entry must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException and the dialog is not shown.
        for (String c : ColorPalette.colors) {
            colors.add(android.graphics.Color.parseColor(c));
        }
        GridView textColors = stickerDialog.findViewById(R.id.overlay_text_colors);
        // The same colour list goes to both grids. Mode 0 is for the text colour and mode 1 for
        // the background colour, chosen through SpinnerItemClickListener mode 0.
        textColors.setAdapter(new ColorSwatchAdapter(this, colors, colors, 0));
        textColors.setOnItemClickListener(new ItemSelectListener(this, 1, snapTextView));
        GridView backColors = stickerDialog.findViewById(R.id.overlay_back_colors);
        backColors.setAdapter(new ColorSwatchAdapter(this, colors, colors, 1));
        backColors.setOnItemClickListener(new SpinnerItemClickListener(this, 0));
        ((SeekBar) stickerDialog.findViewById(R.id.overlay_back_alpha)).setOnSeekBarChangeListener(new BikeSeekBarListener(this, 6));
        // Copies each edit of the input into the preview, so the preview always shows the typed
        // text.
        textInput.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
                snapTextView.setText(s);
            }

            public void afterTextChanged(android.text.Editable s) {
            }
        });
        stickerDialog.show();
    }

    /**
     * Hides only the image-sticker tools; the text tools in toolsPanel stay as they are.
     */
    public void hideEditorPanel() {
        stickerToolPanel.setVisibility(View.GONE);
    }

    /**
     * The previous sticker loses its edit frame before the new one gains it, so at most one
     * sticker shows handles.
     */
    public void setCurrentEdit(ImageStickerView sticker, boolean unused) {
        if (currentSticker != null && currentSticker != sticker) {
            currentSticker.setInEdit(false);
        }
        selectedSticker = currentSticker = sticker;
        sticker.setInEdit(true);
        // The sliders are rebound on every call, so they always act on the sticker now being
        // edited. Mode 0 sets opacity and mode 1 shadow.
        stickerToolPanel.setVisibility(View.VISIBLE);
        ((SeekBar) findViewById(R.id.seek_sticker_alpha)).setOnSeekBarChangeListener(new StickerSeekBarListener(sticker, 0));
        ((SeekBar) findViewById(R.id.seek_sticker_shadow)).setOnSeekBarChangeListener(new StickerSeekBarListener(sticker, 1));
    }

    /** Drops the edit frame of every image sticker; safe off the main thread. */
    public void deselectAllStickers() {
        // Covers only stickers in stickerViews and leaves currentSticker and the tool panel
        // unchanged.
        for (ImageStickerView sticker : stickerViews) {
            sticker.inEdit = false;
            sticker.postInvalidate();
        }
    }

    /**
     * Closes the text tools panel, which is also animatedPanel and textEditLayout.
     */
    public void resetChildViews() {
        toolsPanel.setVisibility(View.GONE);
    }

    /**
     * Drops the edit frames, clears both current-sticker fields, then clears the canvas's own
     * selection.
     */
    public void clearStickerSelection() {
        deselectAllStickers();
        selectedSticker = currentSticker = null;
        stickerView.clearSelection();
    }

    /**
     * Scales R, G and B by value/200 and keeps alpha. For example, 200 leaves the image unchanged,
     * 100 halves each channel and 300 multiplies by 1.5, clamped at 255.
     */
    public void applyBrightnessFilter(ImageView view, int value) {
        float scale = value / 200f;
        ColorMatrix m = new ColorMatrix();
        m.setScale(scale, scale, scale, 1);
        view.setColorFilter(new ColorMatrixColorFilter(m));
    }

    /** Writes into cm a contrast of factor c around mid grey (1 = unchanged). */
    public static void applyContrastMatrix(ColorMatrix cm, float c) {
        // The offset keeps 128 fixed. For example, c = 1.5 gives t = -64, so 128 stays 128 and 200
        // becomes 236; c = 0.5 gives t = 64, so 0 becomes 64.
        float t = 128f * (1 - c);
        cm.set(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    /** The house banner instead of an ad: a random promoted app, or nothing when there is none. */
    public void loadRandomBanner() {
        // SplashActivity fills the shared list. When it is empty, the banner view is hidden and
        // nothing loads.
        ArrayList<AppInfo> apps = SplashActivity.adItems;
        if (apps.isEmpty()) {
            findViewById(2131296488).setVisibility(View.GONE);
            return;
        }
        // An index in 0..size-1. For example, five apps give 0 to 4, and the same index sets the
        // icon, the title and the visit action.
        int index = new Random().nextInt(apps.size());
        Glide.with(this).load(apps.get(index).appIcon).into((ImageView) findViewById(R.id.bike_banner_image));
        ((TextView) findViewById(R.id.bike_banner_title)).setText(apps.get(index).appName);
        // ActionClickListener gets the chosen index and mode 0.
        findViewById(R.id.bike_banner_visit).setOnClickListener(new ActionClickListener(index, 0, this));
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly. BikeDialogClickListener mode 1 handles
        // Discard and mode 2 handles Save.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editor_exit);
        dialog.findViewById(R.id.exit_discard).setOnClickListener(new BikeDialogClickListener(this, dialog, 1));
        dialog.findViewById(R.id.exit_save).setOnClickListener(new BikeDialogClickListener(this, dialog, 2));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any failure in decoding or reading a result is printed and the old background stays.
        try {
            if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getData() != null) {
                // try-with-resources closes the picked content stream after decoding.
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    setBackground(BitmapFactory.decodeStream(in));
                }
            } else if (requestCode == 2 && resultCode == 2 && data != null) {
                // Request and result code 2 carry a file path in the "path" extra instead of a
                // Uri.
                setBackground(BitmapFactory.decodeFile(data.getStringExtra("path")));
            } else if (requestCode == 23 && resultCode == RESULT_OK) {
                // The search screen downloads the tapped photo into the public Downloads folder:
                // the newest file there.
                File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                // A null listing, when the folder can't be read, counts as empty, so no background
                // is set.
                File newest = null;
                for (File f : files == null ? new File[0] : files) {
                    // With >=, a file with the same timestamp found later in the listing replaces
                    // the earlier one.
                    if (f.isFile() && (newest == null || f.lastModified() >= newest.lastModified())) {
                        newest = f;
                    }
                }
                if (newest != null) {
                    setBackground(BitmapFactory.decodeFile(newest.getPath()));
                }
            } else if (requestCode == 555 && resultCode == RESULT_OK && Util.FaceBitmap != null) {
                // The eraser's output replaces the person's bitmap in the existing sticker,
                // keeping its place on the canvas.
                iconView.setBitmap(Util.FaceBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Layout manager of the filter strip; smooth scrolls run through BikeSmoothScroller. */
    public static class MyCustomLayoutManager extends LinearLayoutManager {
        /**
         * Kept so each smooth scroll can build its scroller with a Context.
         */
        private final Context context;

        public MyCustomLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
            this.context = context;
        }

        /**
         * Returns RecyclerView.NO_POSITION (-1) when no item is visible.
         */
        public int firstVisiblePosition() {
            return findFirstVisibleItemPosition();
        }

        /**
         * Returns RecyclerView.NO_POSITION (-1) when no item is visible.
         */
        public int lastVisiblePosition() {
            return findLastVisibleItemPosition();
        }

        /**
         * The direction to scroll toward position, relative to the first child.
         */
        public PointF vectorForPosition(int position) {
            return computeScrollVectorForPosition(position);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller for each call, since a smooth scroller runs once.
            BikeSmoothScroller scroller = new BikeSmoothScroller(this, context);
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
