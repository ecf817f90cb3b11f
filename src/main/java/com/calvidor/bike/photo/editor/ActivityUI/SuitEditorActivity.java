/*
 * Builds the suit editor from choices made on earlier screens. The suit and background images are
 * picked from Util arrays by Util.SuitBGClickNum and Util.BGClickNum, and the cut-out face comes
 * from Util.FaceBitmap into its own layer. onCreate binds views and gives many handler-facing
 * fields the same few views. It wires buttons and sliders to SuitToolbarClickListener,
 * SuitSeekBarListener and other handlers by integer codes, so those classes and these fields must
 * agree. The sticker list's adapter arrives later from BackgroundJob mode 2 and is attached by
 * showPanel. onActivityResult takes a new background from one of several sources and applies it in
 * one place; the eraser result replaces the face bitmap but keeps its placement.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.OtherLIb.newlib.sticker.StickerView;
import com.calvidor.bike.photo.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import app.adrequest.AdRequestSpec;
import app.ads.AppInfo;
import app.editor.handlers.ActionClickListener;
import app.editor.handlers.ActionClickListener2;
import app.editor.handlers.BackgroundJob;
import app.editor.handlers.ColorSwatchAdapter;
import app.editor.handlers.DialogButtonListener;
import app.editor.handlers.EditorImageTask;
import app.editor.handlers.EditorOptionsAdapter;
import app.editor.handlers.FilterAdapter;
import app.editor.handlers.SpinnerItemClickListener;
import app.editor.handlers.StickerSeekBarListener;
import app.editor.handlers.StyleItemClickListener;
import app.editor.handlers.SuitAdCallback;
import app.editor.handlers.SuitEditorListener;
import app.editor.handlers.SuitSeekBarListener;
import app.editor.handlers.SuitToolbarClickListener;
import app.editor.handlers.TextInputClickListener;
import app.editor.handlers.ToolbarClickListener;
import app.editor.handlers.AdFailureListener;
import app.fonts.FontList;
import app.photo.sticker.ImageStickerView;
import app.ui.SuitAdapter;
import base.AdRequestBuilder;
import com.bumptech.glide.Glide;
import config.AppConfig;
import filters.FilterRenderer;
import nativeads.NativeAdLoader;
import nativeads.NativeAdLoaderBuilder;
import state.ColorPalette;
import textitems.TextItem;

/**
 * The suit editor: the cut-out face (an image sticker that moves, scales and turns) under the
 * chosen suit, over the suit's background; other suits from the strip, text items, caption
 * texts, image stickers, filters and adjustments of the background, and saving of the result.
 */
public class SuitEditorActivity extends AppCompatActivity {

    /** The canvas whose drawing is saved. */
    public static StickerView stickerView;
    /** The image sticker being edited, null when none. */
    public static ImageStickerView currentSticker;
    /**
     * Static, so it outlives one activity instance; onCreate clears it, while final keeps the list
     * object itself fixed.
     */
    public static final ArrayList<ImageStickerView> allStickers = new ArrayList<>();
    /** Size in px of a colour cell of the caption dialog. */
    public static int thumbSize;
    /** Drawable ids of the suits. */
    public static Integer[] effectIcons = Util.suitimage;

    // --- suit, face and background
    public Bitmap sourceBitmap;
    /**
     * Not in stickerViews, so deselectAllStickers clears its edit frame separately.
     */
    public ImageStickerView faceSticker;
    public ImageView previewView;
    /**
     * The strip of other suits; onCreate gives it this activity and the Util.suitimage array.
     */
    public SuitAdapter adapter;
    public ImageView backgroundImage;
    /**
     * After onCreate this is the same ImageView as backgroundImage.
     */
    public ImageView iconView;
    public Bitmap scaledBackground;
    /**
     * Both here and in onActivityResult, backgroundBitmap and scaledBackground are set to the same
     * bitmap object, with no down-scaling.
     */
    public Bitmap backgroundBitmap;
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public MediaScannerConnection mediaScanner;
    public ImageView addStickerButton;
    public View rotateButton;
    public int rotationState = 1;

    // --- filters
    public FilterRenderer filterRenderer;
    public MyCustomLayoutManager layoutManager;
    public RecyclerView styleRecycler;
    /**
     * Eighteen filter names, with "Original" at position 0.
     */
    public final String[] filterNames = {"Original", "Blur", "Emboss", "Exposure", "Gamma", "Gray", "Green", "Haze",
            "Hue", "Invert", "Lookup", "Mono", "Red", "Sepia", "Sharpen", "Sketch", "Vignette", "Blue"};
    public float defaultScale = 1.0f;

    // --- text items
    public final ArrayList<TextItem> textItems = new ArrayList<>();
    /** 1-based index of the selected text item in textItems. */
    public int selectedIndex;
    /** Style of the selected text: "Normal", "Bold", "Italic" or "Bolditalic". */
    public String currentStyle = "Normal";
    /** [0] Typeface style code "0".."3", [1] font asset path. */
    public final String[] fontSettings = new String[2];
    public String fontName;
    /** Font asset paths. */
    public final String[] sampleTexts = FontList.fontFiles;
    /**
     * applyTextStyle copies it into both the paint and item.color.
     */
    public int textColor = 0xFF000000;
    /** Opacity slider of the text, 0..255. */
    public int sizeProgress = 255;
    public int textSizeValue;
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    public String defaultText;
    public String defaultSize;
    public boolean textShadow;
    public boolean textUnderline;
    /**
     * applyTextStyle copies this into item.bold as it stands, without deriving it from the style
     * code in fontSettings[0].
     */
    public boolean bold;
    public boolean underlined;
    public boolean italicEnabled;
    /** True while an existing text item is being edited (then no new item is made). */
    public boolean editingText;

    // --- text panel
    public View editPanel;
    public View alignCenterIcon;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    /**
     * onCreate gives many of these names the same few views, for example colorPanel, lowerPanel
     * and textPanelLayout are all colorGrid.
     */
    public View fontPanel, alignPanel, colorPanel, shadowPanel, stickerPanel, sizePanel, filterPanel;
    public View lowerPanel, upperPanel, textPanelLayout, stylePanelLayout, textEditLayout;
    public View touchLeft, touchRight;
    public RecyclerView optionsRecycler;
    /**
     * Mode 1 of EditorOptionsAdapter fills the font list optionsRecycler.
     */
    public EditorOptionsAdapter optionsAdapter;
    /** The sticker list's adapter, made once the sticker names are read (BackgroundJob mode 2). */
    public EditorOptionsAdapter stickerAdapter;
    public View seekPanel;
    public View colorGrid;
    public RecyclerView colorList;
    public EditorOptionsAdapter colorAdapter;
    public SeekBar sizeSeek;
    public ImageView boldIcon, italicIcon, underlineIcon;
    public ImageView tabStyleIcon, tabFontIcon, tabColorIcon, colorIcon, alignIcon;

    // --- image stickers
    public String[] styleNames;
    public RelativeLayout stickerContainer;
    public final ArrayList<ImageStickerView> stickerViews = new ArrayList<>();
    public RecyclerView stickerList;
    public View stickerTools;

    // --- caption dialog (text views over the canvas)
    public Dialog textDialog;
    public EditText inputText;
    /** The caption input under the names the caption handlers use. */
    public EditText textInput, textPreview;
    /**
     * Set from the system service in onCreate.
     */
    public InputMethodManager inputManager;
    public View textToolsPanel, textInputPanel;
    public ImageView colorPreview;
    public int selectedStyleIndex;
    public Typeface currentTypeface = Typeface.DEFAULT;
    public int currentTextColor = 0xFF000000;
    public int selectedColor;
    public TextView snapTextView;
    /**
     * Used both as the native ad callback and to open the search screen.
     */
    public SuitAdCallback stickerFactory;
    public TextView lastTextView;
    public TextView selectedTextView;
    /**
     * Starts black.
     */
    public Integer pickedColor = 0xFF000000;

    public app.media.LoadedNativeAd nativeAd;

    /**
     * Writes into cm a contrast matrix for factor c (1 keeps the image): each channel is scaled
     * by c around the middle grey.
     */
    public static void applyContrastMatrix(ColorMatrix cm, float c) {
        // The offset keeps 128 fixed. For example, c = 2 gives t = -128, so 64 becomes 0 and 192
        // becomes 256, clamped to 255.
        float t = (1.0f - c) * 128.0f;
        cm.set(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    /** The filter strip's layout manager: smooth scrolls run through a SuitSmoothScroller. */
    public static class MyCustomLayoutManager extends LinearLayoutManager {
        /**
         * Kept so each smooth scroll can build its scroller with a Context.
         */
        public final Context context;

        public MyCustomLayoutManager(Context context) {
            super(context, LinearLayoutManager.HORIZONTAL, false);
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

        public PointF vectorForPosition(int position) {
            return computeScrollVectorForPosition(position);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller for each call, since a smooth scroller runs once.
            SuitSmoothScroller scroller = new SuitSmoothScroller(this, context);
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before every findViewById below.
        setContentView(R.layout.activity_suit_editor);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // For example, a density of 3 gives 120 px.
        thumbSize = (int) (40 * getResources().getDisplayMetrics().density);
        // Static state left by an earlier instance is dropped here.
        allStickers.clear();
        currentSticker = null;

        stickerView = findViewById(R.id.suit_canvas);
        backgroundImage = findViewById(R.id.suit_background);
        // From here on, handlers using iconView act on the background view.
        iconView = backgroundImage;
        previewView = findViewById(R.id.suit_preview);
        // addStickerButton and rotateButton both become the suit preview view.
        addStickerButton = previewView;
        rotateButton = previewView;
        stickerContainer = findViewById(R.id.suit_sticker_container);

        // the suit and its background chosen in the catalogue
        previewView.setImageBitmap(BitmapFactory.decodeResource(getResources(), Util.suitimage[Util.SuitBGClickNum]));
        // Both indexes must lie inside their arrays, or decoding throws
        // ArrayIndexOutOfBoundsException before the screen is built.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), Util.backroundimage[Util.BGClickNum]);
        // No scaled copy is made; filters work on the full decoded background.
        scaledBackground = backgroundBitmap;
        backgroundImage.setImageBitmap(backgroundBitmap);

        // the cut-out face, under the suit
        sourceBitmap = Util.FaceBitmap;
        faceSticker = new ImageStickerView(this);
        // Without a face from the cut screen the sticker is still added, but with no bitmap.
        if (sourceBitmap != null) {
            faceSticker.setBitmap(sourceBitmap);
        }
        ((FrameLayout) findViewById(R.id.suit_face_layer)).addView(faceSticker, new FrameLayout.LayoutParams(-1, -1));

        // other suits
        adapter = new SuitAdapter(0);
        // The adapter reaches back to this activity through both context and list.
        adapter.context = this;
        adapter.list = this;
        // The same array as the static effectIcons.
        adapter.source = Util.suitimage;
        RecyclerView strip = findViewById(R.id.suit_strip);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);

        // text items
        SuitEditorListener editorListener = new SuitEditorListener(this);
        // One SuitEditorListener serves as both the item-select listener and the edit callback of
        // the canvas.
        stickerView.itemSelectListener = editorListener;
        stickerView.editCallback = editorListener;
        stickerFactory = new SuitAdCallback(this);
        // Defaults so applyTextStyle starts with style code 0 and the first font asset, without
        // falling back on null.
        fontSettings[0] = "0";
        fontSettings[1] = sampleTexts[0];
        fontName = sampleTexts[0];
        // The text panel and its parts. Several of these views are also given other names further
        // down.
        editPanel = findViewById(R.id.suit_text_panel);
        seekPanel = findViewById(R.id.suit_style_panel);
        optionsRecycler = findViewById(R.id.suit_font_list);
        colorGrid = findViewById(R.id.suit_color_panel);
        colorList = findViewById(R.id.suit_color_list);
        sizeSeek = findViewById(R.id.suit_text_seek);
        boldIcon = findViewById(R.id.suit_bold_toggle);
        italicIcon = findViewById(R.id.suit_italic_toggle);
        underlineIcon = findViewById(R.id.suit_underline_toggle);
        tabStyleIcon = findViewById(R.id.suit_tab_style);
        tabFontIcon = findViewById(R.id.suit_tab_font);
        tabColorIcon = findViewById(R.id.suit_tab_color);
        colorIcon = tabColorIcon;
        alignIcon = tabStyleIcon;
        // Both animations are plain fades: slideIn fades in and slideOut fades out.
        slideInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Mode 1 of EditorOptionsAdapter lists fonts in optionsRecycler.
        optionsAdapter = new EditorOptionsAdapter(this, 1);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        optionsRecycler.setAdapter(optionsAdapter);

        // image stickers
        stickerList = findViewById(R.id.suit_sticker_list);
        // Horizontal list; its adapter is attached only when showPanel first opens it.
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerTools = findViewById(R.id.suit_sticker_tools);
        // Runs after stickerList exists. Mode 2 reads the sticker names and builds stickerAdapter,
        // which may still be null when onCreate ends.
        new BackgroundJob(this, 2).execute();

        // filters
        filterRenderer = new FilterRenderer();
        layoutManager = new MyCustomLayoutManager(this);
        // The filter RecyclerView is made in code and filled into the suit_filter_panel frame at
        // full size.
        styleRecycler = new RecyclerView(this);
        styleRecycler.setLayoutManager(layoutManager);
        // MyCustomLayoutManager makes smooth scrolls in the strip go through SuitSmoothScroller.
        styleRecycler.setAdapter(new FilterAdapter(this));
        FrameLayout filterHost = findViewById(R.id.suit_filter_panel);
        filterHost.addView(styleRecycler, new FrameLayout.LayoutParams(-1, -1));

        // panels the handlers show and hide
        View adjustPanel = findViewById(R.id.suit_adjust_panel);
        // Handlers show and hide panels by these names. alignCenterIcon and shadowPanel are both
        // the adjust panel.
        alignCenterIcon = adjustPanel;
        // The font list under the name fontPanel.
        fontPanel = optionsRecycler;
        // alignPanel, upperPanel and stylePanelLayout are all the style panel seekPanel.
        alignPanel = seekPanel;
        // colorPanel, lowerPanel and textPanelLayout are all colorGrid.
        colorPanel = colorGrid;
        shadowPanel = adjustPanel;
        stickerPanel = stickerList;
        // sizePanel is the sticker tools view, so showing it opens those tools.
        sizePanel = stickerTools;
        filterPanel = filterHost;
        lowerPanel = colorGrid;
        upperPanel = seekPanel;
        textPanelLayout = colorGrid;
        stylePanelLayout = seekPanel;
        textEditLayout = editPanel;
        // touchLeft and touchRight are both the canvas itself.
        touchLeft = stickerView;
        touchRight = stickerView;

        // buttons
        findViewById(R.id.suit_back).setOnClickListener(new SuitToolbarClickListener(this, 15));
        // A new EditorImageTask is built on every tap of Save.
        findViewById(R.id.suit_save).setOnClickListener(v -> new EditorImageTask(this).execute());
        // Each code picks a case in SuitToolbarClickListener. Codes 19 to 22 are used later by the
        // caption dialog.
        tabStyleIcon.setOnClickListener(new SuitToolbarClickListener(this, 0));
        tabFontIcon.setOnClickListener(new SuitToolbarClickListener(this, 1));
        tabColorIcon.setOnClickListener(new SuitToolbarClickListener(this, 2));
        findViewById(R.id.suit_text_color_wheel).setOnClickListener(new SuitToolbarClickListener(this, 18));
        findViewById(R.id.suit_text_edit).setOnClickListener(new SuitToolbarClickListener(this, 25));
        findViewById(R.id.suit_text_close).setOnClickListener(new SuitToolbarClickListener(this, 4));
        findViewById(R.id.suit_style_normal).setOnClickListener(new SuitToolbarClickListener(this, 6));
        findViewById(R.id.suit_style_bold).setOnClickListener(new SuitToolbarClickListener(this, 7));
        findViewById(R.id.suit_style_italic).setOnClickListener(new SuitToolbarClickListener(this, 8));
        findViewById(R.id.suit_style_bolditalic).setOnClickListener(new SuitToolbarClickListener(this, 9));
        boldIcon.setOnClickListener(new SuitToolbarClickListener(this, 10));
        italicIcon.setOnClickListener(new SuitToolbarClickListener(this, 11));
        findViewById(R.id.suit_tool_text).setOnClickListener(new SuitToolbarClickListener(this, 3));
        findViewById(R.id.suit_tool_overlay).setOnClickListener(new SuitToolbarClickListener(this, 23));
        // These three use showPanel, so tapping an open panel closes it again.
        findViewById(R.id.suit_tool_sticker).setOnClickListener(v -> showPanel(stickerList));
        findViewById(R.id.suit_tool_filter).setOnClickListener(v -> showPanel(filterHost));
        findViewById(R.id.suit_tool_adjust).setOnClickListener(v -> showPanel(adjustPanel));
        findViewById(R.id.suit_tool_gallery).setOnClickListener(new SuitToolbarClickListener(this, 14));
        findViewById(R.id.suit_tool_phone).setOnClickListener(new SuitToolbarClickListener(this, 12));
        // Opens the search with an empty query.
        findViewById(R.id.suit_tool_search).setOnClickListener(v -> stickerFactory.openSearch(""));
        findViewById(R.id.suit_tool_eraser).setOnClickListener(new SuitToolbarClickListener(this, 13));
        findViewById(R.id.suit_tool_rotate).setOnClickListener(new SuitToolbarClickListener(this, 16));
        // ToolbarClickListener modes 3 to 5 rotate and flip; they get no activity, so they reach
        // the sticker through static state.
        findViewById(R.id.suit_sticker_rotate).setOnClickListener(new ToolbarClickListener(3));
        findViewById(R.id.suit_sticker_flipv).setOnClickListener(new ToolbarClickListener(4));
        findViewById(R.id.suit_sticker_fliph).setOnClickListener(new ToolbarClickListener(5));
        findViewById(R.id.suit_sticker_delete).setOnClickListener(new SuitToolbarClickListener(this, 24));
        findViewById(R.id.suit_sticker_done).setOnClickListener(new SuitToolbarClickListener(this, 5));
        ((SeekBar) findViewById(R.id.suit_seek_alpha)).setOnSeekBarChangeListener(new SuitSeekBarListener(this, 0));
        ((SeekBar) findViewById(R.id.suit_seek_blur)).setOnSeekBarChangeListener(new SuitSeekBarListener(this, 1));
        ((SeekBar) findViewById(R.id.suit_seek_bright)).setOnSeekBarChangeListener(new SuitSeekBarListener(this, 2));
        ((SeekBar) findViewById(R.id.suit_seek_contrast)).setOnSeekBarChangeListener(new SuitSeekBarListener(this, 4));

        // Ad failures go to AdFailureListener mode 2, and a loaded ad goes to stickerFactory.
        if (AppConfig.adNetwork.equalsIgnoreCase("google")) {
            NativeAdLoader adLoader = new NativeAdLoaderBuilder(this, AppConfig.nativeId)
                    .setAdCallback(stickerFactory).setListener(new AdFailureListener(this, 2)).build();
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

    /** Shows one of the bottom panels (sticker list, filters, adjustments) or hides it again. */
    private void showPanel(View panel) {
        // The state is read before the panels are hidden, so tapping the open panel's button
        // closes it. For example, with filters open, a tap on filter gives show = false and all
        // three panels end hidden; a tap on sticker hides filters and shows the list.
        boolean show = panel.getVisibility() != View.VISIBLE;
        stickerList.setVisibility(View.GONE);
        findViewById(R.id.suit_filter_panel).setVisibility(View.GONE);
        findViewById(R.id.suit_adjust_panel).setVisibility(View.GONE);
        // Attaches stickerAdapter on first show. If BackgroundJob has not built it yet, the
        // adapter stays null and the next show tries again.
        if (panel == stickerList && stickerList.getAdapter() == null) {
            stickerList.setAdapter(stickerAdapter);
        }
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Applies the current text settings to item and redraws it. */
    public void applyTextStyle(TextItem item, String style) {
        // A non-numeric fontSettings[0] throws NumberFormatException; null counts as style 0.
        int code = fontSettings[0] == null ? 0 : Integer.parseInt(fontSettings[0]);
        // A null font path falls back to the first asset without writing it back into
        // fontSettings.
        String font = fontSettings[1] == null ? sampleTexts[0] : fontSettings[1];
        // Loads the font from assets and applies the style code, where 0 is normal, 1 bold, 2
        // italic and 3 bold italic.
        item.paint.setTypeface(Typeface.create(Typeface.createFromAsset(getAssets(), font), code));
        item.paint.setColor(textColor);
        item.fontName = font;
        item.style = style;
        item.color = textColor;
        item.textSize = sizeProgress;
        item.size = sizeProgress;
        item.progress = sizeProgress;
        item.alignment = textAlignment;
        item.shadow = textShadow;
        item.underline = textUnderline;
        item.bold = bold;
        // The layout must be rebuilt after the fields change, and invalidate then redraws the
        // canvas with it.
        item.updateLayout();
        stickerView.invalidate();
    }

    /** Lights the button of the given style in the style tab. */
    public void updateStyleUi(String style) {
        int[] ids = {R.id.suit_style_normal, R.id.suit_style_bold, R.id.suit_style_italic, R.id.suit_style_bolditalic};
        String[] names = {"Normal", "Bold", "Italic", "Bolditalic"};
        // The button whose name equals style takes the first colour resource and the other three
        // the second; a style not in the list leaves all four in the second.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setTextColor(ContextCompat.getColor(this,
                    names[i].equals(style) ? 2131099703 : 2131099705));
        }
    }

    /** Asks for the text of a new text item (or of the selected one while editingText is set). */
    public void addText(String text) {
        // The dialog is built in code each time, prefilled with text.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText edit = new EditText(this);
        edit.setText(text);
        layout.addView(edit);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        // DialogButtonListener mode 0 handles Cancel; modes 1 and 2 serve the exit dialog.
        cancel.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        Button ok = new Button(this);
        ok.setText("OK");
        // TextInputClickListener mode 1 reads edit and closes dialog, and editingText decides
        // whether it makes a new item or changes the selected one.
        ok.setOnClickListener(new TextInputClickListener(this, edit, dialog, 1));
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons);
        // The layout is ready before it is set, and show comes last.
        dialog.setContentView(layout);
        dialog.show();
    }

    /** Opens the caption dialog: a text with its own font and colour placed over the canvas. */
    public void showCaptionDialog() {
        textDialog = new Dialog(this);
        textDialog.setContentView(R.layout.suit_caption_dialog);
        inputText = textDialog.findViewById(R.id.caption_input);
        // One EditText under four names (inputText, textInput, textPreview, snapTextView), so
        // caption handlers all type into and preview the same view.
        textInput = inputText;
        textPreview = inputText;
        snapTextView = inputText;
        textToolsPanel = textDialog.findViewById(R.id.caption_tools);
        textInputPanel = textDialog.findViewById(R.id.caption_fonts);
        colorPreview = textDialog.findViewById(R.id.caption_align);
        selectedStyleIndex = 0;
        // ActionClickListener2 mode 1 acts on the caption input.
        colorPreview.setOnClickListener(new ActionClickListener2(this, 1, inputText));
        ListView fonts = textDialog.findViewById(R.id.caption_font_list);
        FontList fontList = new FontList(this);
        fonts.setAdapter(fontList);
        // Font picks go through StyleItemClickListener with the FontList adapter; the colour grid
        // uses the same class without the list.
        fonts.setOnItemClickListener(new StyleItemClickListener(this, fontList, inputText));
        GridView colors = textDialog.findViewById(R.id.caption_colors);
        ArrayList<Integer> palette = new ArrayList<>();
        for (String color : ColorPalette.colors) {
            // Every palette entry must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            palette.add(Color.parseColor(color));
        }
        // The same palette feeds both grids. Mode 2 is for text colour and mode 3 for the
        // background, chosen through SpinnerItemClickListener mode 2.
        colors.setAdapter(new ColorSwatchAdapter(this, palette, palette, 2));
        colors.setOnItemClickListener(new StyleItemClickListener(this, inputText));
        GridView backgrounds = textDialog.findViewById(R.id.caption_backgrounds);
        backgrounds.setAdapter(new ColorSwatchAdapter(this, palette, palette, 3));
        backgrounds.setOnItemClickListener(new SpinnerItemClickListener(this, 2));
        // Codes 19 to 22 of SuitToolbarClickListener belong to this dialog, and its alpha slider
        // uses SuitSeekBarListener mode 6.
        textDialog.findViewById(R.id.caption_keyboard).setOnClickListener(new SuitToolbarClickListener(this, 19));
        textDialog.findViewById(R.id.caption_show_tools).setOnClickListener(new SuitToolbarClickListener(this, 20));
        textDialog.findViewById(R.id.caption_show_fonts).setOnClickListener(new SuitToolbarClickListener(this, 21));
        textDialog.findViewById(R.id.caption_done).setOnClickListener(new SuitToolbarClickListener(this, 22));
        ((SeekBar) textDialog.findViewById(R.id.caption_alpha)).setOnSeekBarChangeListener(new SuitSeekBarListener(this, 6));
        textDialog.show();
    }

    /** Makes s the image sticker being edited and shows its tools. */
    public void setCurrentEdit(ImageStickerView s, boolean b) {
        // The previous sticker loses its edit frame before the new one gains it, so at most one
        // sticker shows handles.
        if (currentSticker != null && currentSticker != s) {
            currentSticker.setInEdit(false);
        }
        // The alpha slider is rebound on every call with StickerSeekBarListener mode 2, so it
        // always drives the sticker now being edited.
        currentSticker = s;
        s.setInEdit(true);
        ((SeekBar) findViewById(R.id.suit_sticker_alpha)).setOnSeekBarChangeListener(new StickerSeekBarListener(s, 2));
        stickerTools.setVisibility(View.VISIBLE);
    }

    /** Closes the image-sticker tools. */
    public void hideEditorPanel() {
        stickerTools.setVisibility(View.GONE);
    }

    /** After an image sticker is removed: no sticker is edited any more. */
    public void refreshEditor() {
        // Clears the current sticker first so the next tap starts a fresh selection, then closes
        // the tools.
        currentSticker = null;
        hideEditorPanel();
    }

    public void deselectAllStickers() {
        // The face sticker is not in stickerViews, so it is cleared on its own before the loop.
        faceSticker.setInEdit(false);
        for (ImageStickerView sticker : stickerViews) {
            sticker.setInEdit(false);
        }
    }

    /** Before saving: no text item is selected. */
    public void resetChildViews() {
        // Only the canvas selection is cleared; image stickers keep their edit frames.
        stickerView.clearSelection();
    }

    /** Before saving: the bottom panels are closed. */
    public void hideBottomPanels() {
        editPanel.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
        findViewById(R.id.suit_filter_panel).setVisibility(View.GONE);
        findViewById(R.id.suit_adjust_panel).setVisibility(View.GONE);
    }

    /** Brightness of v: value 100 keeps the image, lower darkens, higher brightens. */
    public void applyBrightnessFilter(ImageView v, int value) {
        // Adds the same offset to R, G and B, and the colour filter clamps the result to 0..255.
        // For example, 150 gives +127.5, 50 gives -127.5 and 100 gives 0.
        float d = (value - 100) * 2.55f;
        ColorMatrix cm = new ColorMatrix(new float[]{1, 0, 0, 0, d, 0, 1, 0, 0, d, 0, 0, 1, 0, d, 0, 0, 0, 1, 0});
        v.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    /** The house banner instead of an ad: a random promoted app, or nothing when there is none. */
    public void loadRandomBanner() {
        // SplashActivity fills the shared list; when it is empty the banner view is hidden.
        ArrayList<AppInfo> apps = SplashActivity.adItems;
        if (apps.isEmpty()) {
            findViewById(2131296488).setVisibility(View.GONE);
            return;
        }
        // An index in 0..size-1 that picks the icon, the title and the visit action together.
        int index = new Random().nextInt(apps.size());
        Glide.with(this).load(apps.get(index).appIcon).into((ImageView) findViewById(R.id.suit_banner_image));
        ((TextView) findViewById(R.id.suit_banner_title)).setText(apps.get(index).appName);
        // ActionClickListener mode 8 handles the visit button here.
        findViewById(R.id.suit_banner_visit).setOnClickListener(new ActionClickListener(index, 8, this));
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly. DialogButtonListener mode 1 handles Exit
        // and mode 2 handles Save.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText("Save your photo?");
        question.setGravity(Gravity.CENTER);
        layout.addView(question);
        Button discard = new Button(this);
        discard.setText("Exit");
        discard.setOnClickListener(new DialogButtonListener(this, dialog, 1));
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new DialogButtonListener(this, dialog, 2));
        layout.addView(discard);
        layout.addView(save);
        dialog.setContentView(layout);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null unless a branch decodes a bitmap; a null result leaves the current
        // background.
        Bitmap background = null;
        // A picked content Uri is decoded from its stream. A failure to open it is printed and
        // leaves background null.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                background = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && resultCode == 2 && data != null) {
            // Request and result code 2 carry a file path in the "path" extra; decodeFile returns
            // null when the file can't be read.
            background = BitmapFactory.decodeFile(data.getStringExtra("path"));
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // the search screen downloads the tapped photo into the public Downloads folder:
            // the newest file there
            File newest = null;
            // A null listing, when the folder can't be read, counts as empty.
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
            for (File f : files == null ? new File[0] : files) {
                // With >=, a file with the same timestamp found later in the listing replaces the
                // earlier one.
                if (f.isFile() && (newest == null || f.lastModified() >= newest.lastModified())) {
                    newest = f;
                }
            }
            if (newest != null) {
                background = BitmapFactory.decodeFile(newest.getPath());
            }
        } else if (requestCode == 555 && resultCode == RESULT_OK && Util.FaceBitmap != null) {
            // the erased face keeps the place the user gave it
            Matrix placed = new Matrix(faceSticker.matrix);
            // The eraser's output becomes the new source bitmap of the face.
            sourceBitmap = Util.FaceBitmap;
            faceSticker.setBitmap(sourceBitmap);
            // The saved copy is set back after setBitmap, so the face keeps the position, scale
            // and turn the user gave it.
            faceSticker.matrix.set(placed);
        }
        // The one place a new background is applied; both bitmap fields get the same object, with
        // no size cap.
        if (background != null) {
            backgroundBitmap = background;
            scaledBackground = background;
            backgroundImage.setImageBitmap(background);
        }
    }
}
