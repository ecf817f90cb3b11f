/*
 * Handles clicks on the suit editor's toolbar, with each instance dispatching on the fixed action
 * code it was built with. Most branches switch which of the activity's panels are visible and tint
 * the three tab icons, or copy a style choice into fontSettings and currentStyle before applying
 * it to the selected text item. Others start activities for a result (image picker, crop,
 * gallery), open a color wheel dialog, show or hide the soft keyboard, build a text sticker view,
 * or remove the current sticker. All state lives in the SuitEditorActivity and its static sticker
 * fields, and text branches read textItems at selectedIndex - 1, so selectedIndex is one-based.
 */
package app.editor.handlers;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.CutModule.CropActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.OtherLIb.newlib.sticker.StickerView;

import java.util.Random;

import callbacks.ActivityCallback;
import buttons.PickerPositiveListener;
import colorpicker.ColorDialogBuilder;
import app.dispatch.MultiCallbackHolder;
import app.gesture.scale.ScaleRotateTouchListener;
import renderers.ColorRenderer;
import rendering.RendererFactory;
import app.photo.sticker.ImageStickerView;
import textitems.TextItem;
import wheel.ColorWheelView;

public final class SuitToolbarClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 24 have their own branch; any other value runs the default branch.
     */
    public final int action;
    public final SuitEditorActivity activity;

    public SuitToolbarClickListener(SuitEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Each instance serves one toolbar control, chosen by action
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            // Style tab: hides the font list and color grid, shows the seek panel, and tints the
            // bold and italic icons from their flags, 2131099703 when on and 2131099705 when off.
            case 0:
                SuitEditorActivity suitEditorActivity = this.activity;
                suitEditorActivity.optionsRecycler.setVisibility(View.GONE);
                suitEditorActivity.colorGrid.setVisibility(View.GONE);
                suitEditorActivity.updateStyleUi(suitEditorActivity.currentStyle);
                if (suitEditorActivity.bold) {
                    suitEditorActivity.boldIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099703), PorterDuff.Mode.MULTIPLY);
                } else {
                    suitEditorActivity.boldIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
                }
                if (suitEditorActivity.italicEnabled) {
                    suitEditorActivity.italicIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099703), PorterDuff.Mode.MULTIPLY);
                } else {
                    suitEditorActivity.italicIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
                }
                suitEditorActivity.seekPanel.setVisibility(View.VISIBLE);
                // The opened tab's icon gets 2131099703 and the other two get 2131099705; every
                // tab branch follows this pattern.
                suitEditorActivity.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099703), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity.optionsAdapter.notifyDataSetChanged();
                return;
            // Font tab: rebuilds the options list as a single vertical column, with adapter mode
            // 1, and hides the other two tab panels.
            case 1:
                SuitEditorActivity suitEditorActivity2 = this.activity;
                suitEditorActivity2.optionsRecycler.setVisibility(View.VISIBLE);
                suitEditorActivity2.colorGrid.setVisibility(View.GONE);
                suitEditorActivity2.seekPanel.setVisibility(View.GONE);
                suitEditorActivity2.optionsAdapter = new EditorOptionsAdapter(suitEditorActivity2, 1);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(suitEditorActivity2, 1);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                suitEditorActivity2.optionsRecycler.setLayoutManager(gridLayoutManager);
                suitEditorActivity2.optionsRecycler.setAdapter(suitEditorActivity2.optionsAdapter);
                suitEditorActivity2.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity2, 2131099705), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity2.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity2, 2131099703), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity2.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity2, 2131099705), PorterDuff.Mode.MULTIPLY);
                return;
            // Color tab: shows the color grid with a horizontal list backed by an options adapter
            // in mode 0.
            case 2:
                SuitEditorActivity suitEditorActivity3 = this.activity;
                suitEditorActivity3.optionsRecycler.setVisibility(View.GONE);
                suitEditorActivity3.seekPanel.setVisibility(View.GONE);
                suitEditorActivity3.colorGrid.setVisibility(View.VISIBLE);
                suitEditorActivity3.colorAdapter = new EditorOptionsAdapter(suitEditorActivity3, 0);
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(suitEditorActivity3, 1);
                gridLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                suitEditorActivity3.colorList.setLayoutManager(gridLayoutManager2);
                suitEditorActivity3.colorList.setAdapter(suitEditorActivity3.colorAdapter);
                suitEditorActivity3.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity3, 2131099705), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity3.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity3, 2131099705), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity3.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity3, 2131099703), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity3.sizeSeek.getProgressDrawable().setColorFilter(ContextCompat.getColor(suitEditorActivity3, 2131099705), PorterDuff.Mode.MULTIPLY);
                suitEditorActivity3.sizeSeek.getThumb().setColorFilter(ContextCompat.getColor(suitEditorActivity3, 2131099705), PorterDuff.Mode.SRC_IN);
                // The seek bar runs 0 to 255; with at least one text item it starts at the
                // selected item's size, so selectedIndex must be at least 1.
                suitEditorActivity3.sizeSeek.setMax(255);
                if (suitEditorActivity3.textItems.size() != 0) {
                    suitEditorActivity3.sizeSeek.setProgress(((TextItem) suitEditorActivity3.textItems.get(suitEditorActivity3.selectedIndex - 1)).size);
                }
                // A new listener is attached on every open, replacing the previous one.
                suitEditorActivity3.sizeSeek.setOnSeekBarChangeListener(new SeekBarListener(1, this));
                return;
            case 3:
                this.activity.addText("Hello!");
                return;
            case 4:
                // Clears the selection on the shared sticker view and redraws it so that no
                // sticker shows as selected.
                StickerView stickerView = SuitEditorActivity.stickerView;
                stickerView.selectedSticker = null;
                stickerView.invalidate();
                SuitEditorActivity suitEditorActivity4 = this.activity;
                // The slide-out animation runs only on a real change from visible to gone; the
                // seek panel is hidden either way.
                if (suitEditorActivity4.editPanel.getVisibility() == View.VISIBLE) {
                    suitEditorActivity4.editPanel.setVisibility(View.GONE);
                    suitEditorActivity4.editPanel.startAnimation(suitEditorActivity4.slideOutAnimation);
                    suitEditorActivity4.alignCenterIcon.getVisibility();
                }
                suitEditorActivity4.seekPanel.setVisibility(View.GONE);
                return;
            case 5:
                // Takes the current image sticker out of edit mode, if there is one, before the
                // editor panel is hidden.
                ImageStickerView stickerView2 = SuitEditorActivity.currentSticker;
                if (stickerView2 != null) {
                    stickerView2.setInEdit(false);
                    SuitEditorActivity.currentSticker.setInEdit(false);
                }
                this.activity.hideEditorPanel();
                return;
            case 6:
                // Cases 6 to 9 share one order: record font name and style code, set currentStyle,
                // apply that style to the selected text item, then refresh the style UI;
                // currentStyle must be set first because it is the value passed on.
                SuitEditorActivity suitEditorActivity5 = this.activity;
                // Unlike cases 7 to 9, there is no fallback to sampleTexts[0] here: the name is
                // copied even when null.
                suitEditorActivity5.fontSettings[1] = suitEditorActivity5.fontName;
                // Style codes here match those used elsewhere: Normal 0, Bold 1, Italic 2,
                // Bolditalic 3.
                suitEditorActivity5.fontSettings[0] = String.valueOf(0);
                suitEditorActivity5.currentStyle = "Normal";
                suitEditorActivity5.applyTextStyle((TextItem) suitEditorActivity5.textItems.get(suitEditorActivity5.selectedIndex - 1), suitEditorActivity5.currentStyle);
                suitEditorActivity5.updateStyleUi(suitEditorActivity5.currentStyle);
                return;
            case 7:
                SuitEditorActivity suitEditorActivity6 = this.activity;
                // With no font chosen yet, the first sample name stands in as the font.
                if (suitEditorActivity6.fontName != null) {
                    suitEditorActivity6.fontSettings[1] = suitEditorActivity6.fontName;
                    suitEditorActivity6.fontSettings[0] = String.valueOf(1);
                } else {
                    suitEditorActivity6.fontSettings[1] = suitEditorActivity6.sampleTexts[0];
                    suitEditorActivity6.fontSettings[0] = String.valueOf(1);
                }
                suitEditorActivity6.currentStyle = "Bold";
                suitEditorActivity6.applyTextStyle((TextItem) suitEditorActivity6.textItems.get(suitEditorActivity6.selectedIndex - 1), suitEditorActivity6.currentStyle);
                suitEditorActivity6.updateStyleUi(suitEditorActivity6.currentStyle);
                return;
            case 8:
                SuitEditorActivity suitEditorActivity7 = this.activity;
                if (suitEditorActivity7.fontName != null) {
                    suitEditorActivity7.fontSettings[1] = suitEditorActivity7.fontName;
                    suitEditorActivity7.fontSettings[0] = String.valueOf(2);
                } else {
                    suitEditorActivity7.fontSettings[1] = suitEditorActivity7.sampleTexts[0];
                    suitEditorActivity7.fontSettings[0] = String.valueOf(2);
                }
                suitEditorActivity7.currentStyle = "Italic";
                suitEditorActivity7.applyTextStyle((TextItem) suitEditorActivity7.textItems.get(suitEditorActivity7.selectedIndex - 1), suitEditorActivity7.currentStyle);
                suitEditorActivity7.updateStyleUi(suitEditorActivity7.currentStyle);
                return;
            case 9:
                SuitEditorActivity suitEditorActivity8 = this.activity;
                if (suitEditorActivity8.fontName != null) {
                    suitEditorActivity8.fontSettings[1] = suitEditorActivity8.fontName;
                    suitEditorActivity8.fontSettings[0] = String.valueOf(3);
                } else {
                    suitEditorActivity8.fontSettings[1] = suitEditorActivity8.sampleTexts[0];
                    suitEditorActivity8.fontSettings[0] = String.valueOf(3);
                }
                suitEditorActivity8.currentStyle = "Bolditalic";
                suitEditorActivity8.applyTextStyle((TextItem) suitEditorActivity8.textItems.get(suitEditorActivity8.selectedIndex - 1), suitEditorActivity8.currentStyle);
                suitEditorActivity8.updateStyleUi(suitEditorActivity8.currentStyle);
                return;
            case 10:
                SuitEditorActivity suitEditorActivity9 = this.activity;
                // Toggles the bold flag; the icon is tinted for the new state, so off gives
                // 2131099705 and on gives 2131099703.
                if (suitEditorActivity9.bold) {
                    suitEditorActivity9.boldIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity9, 2131099705), PorterDuff.Mode.MULTIPLY);
                    suitEditorActivity9.bold = false;
                    return;
                } else {
                    suitEditorActivity9.boldIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity9, 2131099703), PorterDuff.Mode.MULTIPLY);
                    suitEditorActivity9.bold = true;
                    return;
                }
            case 11:
                SuitEditorActivity suitEditorActivity10 = this.activity;
                // Same toggle for italic, using the italic flag and icon.
                if (suitEditorActivity10.italicEnabled) {
                    suitEditorActivity10.italicIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity10, 2131099705), PorterDuff.Mode.MULTIPLY);
                    suitEditorActivity10.italicEnabled = false;
                    return;
                } else {
                    suitEditorActivity10.italicIcon.setColorFilter(ContextCompat.getColor(suitEditorActivity10, 2131099703), PorterDuff.Mode.MULTIPLY);
                    suitEditorActivity10.italicEnabled = true;
                    return;
                }
            case 12:
                // Asks the system for any image; the choice returns to the activity with request
                // code 1001.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                this.activity.startActivityForResult(intent, 1001);
                return;
            case 13:
                SuitEditorActivity suitEditorActivity11 = this.activity;
                // The bitmap is handed to the crop screen through a static field rather than the
                // intent, so it must be set before the launch.
                Util.FaceBitmap = suitEditorActivity11.sourceBitmap;
                suitEditorActivity11.startActivityForResult(new Intent(suitEditorActivity11, CropActivity.class), 555);
                return;
            case 14:
                // Opens the gallery in sticker mode ("fromsticker" 1); the pick returns with
                // request code 2.
                Intent intent2 = new Intent(this.activity, GalleryView.class);
                intent2.putExtra("fromsticker", 1);
                this.activity.startActivityForResult(intent2, 2);
                return;
            case 15:
                this.activity.onBackPressed();
                return;
            case 16:
                SuitEditorActivity suitEditorActivity12 = this.activity;
                // Steps the rotate button through 90, 180, 270 and 360 degrees while rotationState
                // cycles 1, 2, 3, 4 and back to 1; any other state value leaves the button
                // unchanged.
                int rotationState = suitEditorActivity12.rotationState;
                if (rotationState == 1) {
                    suitEditorActivity12.rotateButton.setRotation(90.0f);
                    suitEditorActivity12.rotationState = 2;
                    return;
                } else if (rotationState == 2) {
                    suitEditorActivity12.rotateButton.setRotation(180.0f);
                    suitEditorActivity12.rotationState = 3;
                    return;
                } else if (rotationState == 3) {
                    suitEditorActivity12.rotateButton.setRotation(270.0f);
                    suitEditorActivity12.rotationState = 4;
                    return;
                } else if (rotationState == 4) {
                    suitEditorActivity12.rotateButton.setRotation(360.0f);
                    suitEditorActivity12.rotationState = 1;
                    return;
                } else {
                    return;
                }
            case 17:
                // Identical to case 14: gallery in sticker mode, request code 2.
                Intent intent3 = new Intent(this.activity, GalleryView.class);
                intent3.putExtra("fromsticker", 1);
                this.activity.startActivityForResult(intent3, 2);
                return;
            case 18:
                SuitEditorActivity suitEditorActivity13 = this.activity;
                // Builds a color wheel dialog seeded with the last picked color, using renderer
                // type 2 and a density of 12.
                ColorDialogBuilder colorDialogBuilder = ColorDialogBuilder.create(suitEditorActivity13);
                colorDialogBuilder.dialogBuilder.setTitle("Choose color");
                ((Integer[]) colorDialogBuilder.initialColors)[0] = suitEditorActivity13.pickedColor;
                ColorRenderer colorRenderer = RendererFactory.create(2);
                ColorWheelView colorWheelView = (ColorWheelView) colorDialogBuilder.pickerView;
                colorWheelView.setRenderer(colorRenderer);
                colorWheelView.setDensity(12);
                ColorChangeHandler colorChangeHandler = new ColorChangeHandler(1);
                ((ColorWheelView) colorDialogBuilder.pickerView).colorChangeListeners.add(colorChangeHandler);
                ColorSelectHandler colorSelectHandler = new ColorSelectHandler();
                ((ColorWheelView) colorDialogBuilder.pickerView).colorSelectListeners.add(colorSelectHandler);
                // Pressing OK routes the chosen color through a callback holder with code 17 that
                // points back to this listener.
                MultiCallbackHolder multiCallbackHolder = new MultiCallbackHolder(this, 17);
                PickerPositiveListener positiveListener = new PickerPositiveListener(colorDialogBuilder, multiCallbackHolder);
                colorDialogBuilder.dialogBuilder.setPositiveButton("ok", positiveListener);
                ColorDialogCancelListener cancelListener = new ColorDialogCancelListener(1);
                colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", cancelListener);
                // The slider flag is set before build(), so the dialog is built with it.
                colorDialogBuilder.sliderEnabled = true;
                colorWheelView.setColorEditTextColor(ContextCompat.getColor(suitEditorActivity13, android.R.color.holo_blue_bright));
                colorDialogBuilder.build().show();
                return;
            case 19:
                SuitEditorActivity suitEditorActivity14 = this.activity;
                ((InputMethodManager) suitEditorActivity14.getSystemService("input_method")).showSoftInput(suitEditorActivity14.inputText, InputMethodManager.SHOW_FORCED);
                suitEditorActivity14.textToolsPanel.setVisibility(View.GONE);
                suitEditorActivity14.textInputPanel.setVisibility(View.GONE);
                return;
            case 20:
                SuitEditorActivity suitEditorActivity15 = this.activity;
                // Returns to the text tools: shows their panel, hides the input panel and closes
                // the keyboard.
                suitEditorActivity15.textToolsPanel.setVisibility(View.VISIBLE);
                suitEditorActivity15.textInputPanel.setVisibility(View.GONE);
                ((InputMethodManager) suitEditorActivity15.getSystemService("input_method")).hideSoftInputFromWindow(suitEditorActivity15.inputText.getWindowToken(), 0);
                return;
            case 21:
                SuitEditorActivity suitEditorActivity16 = this.activity;
                ((InputMethodManager) suitEditorActivity16.getSystemService("input_method")).hideSoftInputFromWindow(suitEditorActivity16.inputText.getWindowToken(), 0);
                suitEditorActivity16.textInputPanel.setVisibility(View.VISIBLE);
                suitEditorActivity16.textToolsPanel.setVisibility(View.GONE);
                return;
            case 22:
                SuitEditorActivity suitEditorActivity17 = this.activity;
                // Closes the keyboard before validating, whatever the outcome.
                suitEditorActivity17.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (suitEditorActivity17.inputText.getText().toString().trim().equalsIgnoreCase("")) {
                    suitEditorActivity17.inputText.setError("Enter Text");
                }
                String string = suitEditorActivity17.inputText.getText().toString();
                if (string.isEmpty()) {
                    // Toast length 1 is Toast.LENGTH_LONG, and with empty text no sticker is
                    // created.
                    Toast.makeText(suitEditorActivity17, "Please Enter Text", 1).show();
                } else {
                    // Builds the sticker view from the factory's activity, using the current text
                    // color and typeface.
                    SuitAdCallback textStickerFactory = suitEditorActivity17.stickerFactory;
                    int i = suitEditorActivity17.currentTextColor;
                    Typeface typeface = suitEditorActivity17.currentTypeface;
                    SuitEditorActivity suitEditorActivity18 = textStickerFactory.activity;
                    TextView textView = new TextView(suitEditorActivity18);
                    // Each text view gets its own touch listener so that it can be dragged, scaled
                    // and rotated.
                    textView.setOnTouchListener(new ScaleRotateTouchListener(new ActivityCallback(textStickerFactory, 17)));
                    textView.setText(string);
                    textView.setTypeface(typeface);
                    textView.setTextColor(i);
                    textView.setBackgroundColor(textStickerFactory.activity.getResources().getColor(2131099683));
                    // Full width (-1 is MATCH_PARENT) and height fitted to the text (-2 is
                    // WRAP_CONTENT).
                    textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 20));
                    textView.setGravity(17);
                    // Random view id, made non-negative
                    int nextInt = new Random().nextInt();
                    // A negative value n becomes n - 2n = -n; for example -7 gives -7 + 14 = 7.
                    textView.setId(nextInt < 0 ? nextInt - nextInt * 2 : nextInt);
                    textView.setTextSize(20.0f);
                    textView.setPadding(10, 5, 10, 5);
                    // The new view is remembered as the last text view before it is added to the
                    // shared sticker view; the dialog closes only after the add.
                    suitEditorActivity18.lastTextView = textView;
                    SuitEditorActivity.stickerView.addView(textView);
                    suitEditorActivity17.textDialog.dismiss();
                }
                return;
            case 23:
                this.activity.showCaptionDialog();
                return;
            case 24:
                SuitEditorActivity suitEditorActivity19 = this.activity;
                // Drops the current sticker both from the tracking list and from the container,
                // then redraws the container.
                suitEditorActivity19.stickerViews.remove(SuitEditorActivity.currentSticker);
                suitEditorActivity19.stickerContainer.removeView(SuitEditorActivity.currentSticker);
                suitEditorActivity19.stickerContainer.invalidate();
                return;
            default:
                SuitEditorActivity suitEditorActivity20 = this.activity;
                // Marks an edit in progress, then opens the text editor with the selected item's
                // text, or with an empty string when there are no items.
                suitEditorActivity20.editingText = true;
                if (suitEditorActivity20.textItems.size() != 0) {
                    suitEditorActivity20.addText(((TextItem) suitEditorActivity20.textItems.get(suitEditorActivity20.selectedIndex - 1)).text);
                    return;
                } else {
                    suitEditorActivity20.addText("");
                    return;
                }
        }
    }
}
