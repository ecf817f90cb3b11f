/*
 * Routes clicks from many controls in BikeEditorActivity through one listener type. The action
 * code given at construction selects a switch branch, and any code outside 0–23 opens the text
 * editor. Branches switch panels and tab tints, change the font style of the current text item,
 * toggle the underline and shadow flags, open image and sticker pickers, show a color picker, and
 * build a new text view on the shared sticker view. Several branches rely on shared editor state:
 * bitmapHistory indexed by fontStyleIndex - 1, fontStyle, and scaleStep. Action 2 attaches a
 * SeekBarListener in mode 0, which casts its listener back to this class.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import buttons.PickerPositiveListener;
import callbacks.ActivityCallback;
import colorpicker.ColorDialogBuilder;
import app.dispatch.MultiCallbackHolder;
import rendering.RendererFactory;
import app.gesture.scale.ScaleRotateTouchListener;
import renderers.ColorRenderer;
import textitems.TextItem;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.OtherLIb.newlib.sticker.StickerView;
import com.calvidor.bike.photo.editor.R;

import java.util.Random;

public final class EditorActionListener
  implements View.OnClickListener {
  /**
   * Selects the switch branch in onClick. It is fixed for the life of the listener.
   */
  public final int action;
  public final BikeEditorActivity editor;

  public EditorActionListener(BikeEditorActivity activity, int action) {
    this.action = action;
    this.editor = activity;
  }

  @Override
  public void onClick(final View view) {
    switch (action) {
    // Java still matches the numbered cases first, so only codes outside 0–23 reach this branch
    // even though it is listed first.
    default:
      editor.editingText = true;
      if (editor.bitmapHistory.size() != 0) {
        // fontStyleIndex is treated as 1-based, so an index of 3 pre-fills the editor with the
        // text of element 2. With an empty history the editor opens blank.
        editor.showTextEditor(((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1)).text);
        return;
      }

      editor.showTextEditor("");
      return;

    // Style tab. It shows only the color panel and refreshes the style buttons from the current
    // fontStyle.
    case 0:
      editor.primaryList.setVisibility(View.GONE);
      editor.secondaryPanel.setVisibility(View.GONE);
      editor.refreshStyleButtons(editor.fontStyle);

      // shadowIcon follows textUnderline and underlineIcon follows textShadow, the same pairing
      // used by actions 10 and 11. Change these together.
      if (editor.textUnderline) {
        editor.shadowIcon.setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
      } else {
        editor.shadowIcon.setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      }

      if (editor.textShadow) {
        editor.underlineIcon.setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
      } else {
        editor.underlineIcon.setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      }

      editor.colorPanel.setVisibility(View.VISIBLE);
      // Tab highlight: the chosen tab icon gets color_selected and the other two get grey2, all
      // with MULTIPLY.
      editor.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
      editor.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      editor.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      editor.styleAdapter.notifyDataSetChanged();
      return;

    case 1:
      editor.primaryList.setVisibility(View.VISIBLE);
      editor.secondaryPanel.setVisibility(View.GONE);
      editor.colorPanel.setVisibility(View.GONE);
      // A fresh mode-1 adapter replaces styleAdapter, the same field that action 0 later notifies.
      editor.styleAdapter = new EditorItemAdapter(editor, 1);
      // A grid with one span and vertical orientation lays the items out as a single-column list.
      final GridLayoutManager styleLayoutManager = new GridLayoutManager(editor, 1);
      styleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      editor.primaryList.setLayoutManager(styleLayoutManager);
      editor.primaryList.setAdapter(editor.styleAdapter);
      editor.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      editor.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
      editor.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      return;

    case 2:
      editor.primaryList.setVisibility(View.GONE);
      editor.colorPanel.setVisibility(View.GONE);
      editor.secondaryPanel.setVisibility(View.VISIBLE);
      // Size tab. A mode-0 adapter is shown in a single horizontal row inside the secondary panel.
      editor.sizeAdapter = new EditorItemAdapter(editor, 0);
      final GridLayoutManager sizeLayoutManager = new GridLayoutManager(editor, 1);
      sizeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      editor.secondaryList.setLayoutManager(sizeLayoutManager);
      editor.secondaryList.setAdapter(editor.sizeAdapter);
      editor.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      editor.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      editor.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
      editor.rotationSeek.getProgressDrawable().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
      editor.rotationSeek.getThumb().setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.SRC_IN);
      // The bar runs from 0 to 255. When a text item exists, its stored progress is restored so
      // the bar matches it.
      editor.rotationSeek.setMax(255);

      if (editor.bitmapHistory.size() != 0) {
        editor.rotationSeek.setProgress(((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1)).progress);
      }

      // SeekBarListener mode 0 casts its listener to EditorActionListener, so this instance must
      // be the one passed.
      editor.rotationSeek.setOnSeekBarChangeListener(new SeekBarListener(0, this));
      return;

    case 3:
      // Same as the default branch, but always pre-filled with a fixed sample text.
      editor.showTextEditor("Hello!");
      return;

    case 4:
      // Clears the selection on the shared static sticker view and redraws it. The animated panel
      // is faded out only if it is currently visible (0 is View.VISIBLE).
      StickerView stickerView = BikeEditorActivity.stickerView;
      stickerView.selectedSticker = null;
      stickerView.invalidate();
      if (editor.animatedPanel.getVisibility() == 0) {
        editor.animatedPanel.setVisibility(View.GONE);
        editor.animatedPanel.startAnimation(editor.fadeOutAnimation);
        editor.hiddenView.getVisibility();
      }

      editor.colorPanel.setVisibility(View.GONE);
      return;

    case 5:
      // Leaves edit mode on the current static sticker, if there is one, before the editor panel
      // is hidden.
      if (BikeEditorActivity.currentSticker != null) {
        BikeEditorActivity.currentSticker.setInEdit(false);
        BikeEditorActivity.currentSticker.setInEdit(false);
      }

      editor.hideEditorPanel();
      return;

    case 6:
      // Actions 6–9 store a style code as a string in fontSettings[0] ("0" normal, "1" bold, "2"
      // italic, "3" bold italic) and a font in fontSettings[1], then restyle the current item.
      // They index bitmapHistory without a size check, so at least one item and fontStyleIndex ≥ 1
      // are required.
      editor.fontSettings[1] = editor.fontName;
      editor.fontSettings[0] = String.valueOf(0);
      editor.fontStyle = "Normal";
      editor.applyTextStyle((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1), editor.fontStyle);
      editor.refreshStyleButtons(editor.fontStyle);
      return;

    case 7:
      // When no font name is set, the first sample text is stored in its place. Action 6 stores
      // fontName even when it is null.
      if (editor.fontName != null) {
        editor.fontSettings[1] = editor.fontName;
        editor.fontSettings[0] = String.valueOf(1);
      } else {
        editor.fontSettings[1] = editor.sampleTexts[0];
        editor.fontSettings[0] = String.valueOf(1);
      }

      editor.fontStyle = "Bold";
      editor.applyTextStyle((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1), editor.fontStyle);
      editor.refreshStyleButtons(editor.fontStyle);
      return;

    case 8:
      if (editor.fontName != null) {
        editor.fontSettings[1] = editor.fontName;
        editor.fontSettings[0] = String.valueOf(2);
      } else {
        editor.fontSettings[1] = editor.sampleTexts[0];
        editor.fontSettings[0] = String.valueOf(2);
      }

      editor.fontStyle = "Italic";
      editor.applyTextStyle((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1), editor.fontStyle);
      editor.refreshStyleButtons(editor.fontStyle);
      return;

    case 9:
      if (editor.fontName != null) {
        editor.fontSettings[1] = editor.fontName;
        editor.fontSettings[0] = String.valueOf(3);
      } else {
        editor.fontSettings[1] = editor.sampleTexts[0];
        editor.fontSettings[0] = String.valueOf(3);
      }

      editor.fontStyle = "Bolditalic";
      editor.applyTextStyle((TextItem) editor.bitmapHistory.get(editor.fontStyleIndex - 1), editor.fontStyle);
      editor.refreshStyleButtons(editor.fontStyle);
      return;

    case 10:
      // Only the flag and the icon tint change here; the current item is not restyled until a
      // later style call.
      if (editor.textUnderline) {
        editor.shadowIcon.setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
        editor.textUnderline = false;
      } else {
        editor.shadowIcon.setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
        editor.textUnderline = true;
      }

      return;

    case 11:
      // Mirrors action 10 for the textShadow flag and underlineIcon.
      if (editor.textShadow) {
        editor.underlineIcon.setColorFilter(ContextCompat.getColor(editor, R.color.grey2), PorterDuff.Mode.MULTIPLY);
        editor.textShadow = false;
      } else {
        editor.underlineIcon.setColorFilter(ContextCompat.getColor(editor, R.color.color_selected), PorterDuff.Mode.MULTIPLY);
        editor.textShadow = true;
      }

      return;

    case 12:
      // Opens any image content picker. The result comes back to the activity under request code
      // 1001.
      final Intent backgroundIntent = new Intent("android.intent.action.GET_CONTENT");
      backgroundIntent.setType("image/*");
      editor.startActivityForResult(backgroundIntent, 1001);
      return;

    case 13:
      editor.onBackPressed();
      return;

    case 14:
      // Cycles scaleStep 1→2→3→4→1 and sets the icon rotation to 90, 180, 270 or 360 degrees; 360
      // looks the same as 0. Any other scaleStep value leaves everything unchanged.
      if (editor.scaleStep == 1) {
        editor.iconView.setRotation(90.0F);
        editor.scaleStep = 2;
      } else if (editor.scaleStep == 2) {
        editor.iconView.setRotation(180.0F);
        editor.scaleStep = 3;
      } else if (editor.scaleStep == 3) {
        editor.iconView.setRotation(270.0F);
        editor.scaleStep = 4;
      } else if (editor.scaleStep == 4) {
        editor.iconView.setRotation(360.0F);
        editor.scaleStep = 1;
      }

      return;

    case 15:
      // Actions 15 and 16 are identical. Both open GalleryView with fromsticker set to 1 under
      // request code 2.
      final Intent galleryIntent = new Intent(editor, GalleryView.class);
      galleryIntent.putExtra("fromsticker", 1);
      editor.startActivityForResult(galleryIntent, 2);
      return;

    case 16:
      final Intent intent = new Intent(editor, GalleryView.class);
      intent.putExtra("fromsticker", 1);
      editor.startActivityForResult(intent, 2);
      return;

    case 17:
      // Builds the color picker seeded with pickedColor in initialColors[0], using renderer kind 2
      // at density 12. The OK button is routed through a MultiCallbackHolder with code 9 that
      // holds this listener, and the alpha or lightness slider is enabled.
      final ColorDialogBuilder builder = ColorDialogBuilder.create(editor);
      builder.dialogBuilder.setTitle("Choose color");
      final Integer initialColor = editor.pickedColor;
      final Integer[] colors = (Integer[]) builder.initialColors;
      colors[0] = initialColor;
      ColorRenderer renderer = RendererFactory.create(2);
      builder.pickerView.setRenderer(renderer);
      builder.pickerView.setDensity(12);
      final ColorChangeHandler colorChangeHandler = new ColorChangeHandler(0);
      builder.pickerView.colorChangeListeners.add(colorChangeHandler);
      final ColorSelectHandler colorSelectHandler = new ColorSelectHandler();
      builder.pickerView.colorSelectListeners.add(colorSelectHandler);
      final MultiCallbackHolder multiCallbackHolder = new MultiCallbackHolder(this, 9);
      final PickerPositiveListener positiveListener = new PickerPositiveListener(builder, multiCallbackHolder);
      builder.dialogBuilder.setPositiveButton("ok", positiveListener);
      final ColorDialogCancelListener cancelListener = new ColorDialogCancelListener(0);
      builder.dialogBuilder.setNegativeButton("cancel", cancelListener);
      builder.sliderEnabled = true;
      builder.pickerView.setColorEditTextColor(ContextCompat.getColor(editor, android.R.color.holo_blue_bright));
      builder.build().show();
      return;

    // Actions 18–20 switch between the keyboard, the alignment panel and the font panel, with
    // exactly one of them showing afterward.
    case 18:
      ((InputMethodManager) editor.getSystemService("input_method")).showSoftInput(editor.textInput, InputMethodManager.SHOW_FORCED);
      editor.alignPanel.setVisibility(View.GONE);
      editor.fontPanel.setVisibility(View.GONE);
      return;

    case 19:
      editor.alignPanel.setVisibility(View.VISIBLE);
      editor.fontPanel.setVisibility(View.GONE);
      ((InputMethodManager) editor.getSystemService("input_method")).hideSoftInputFromWindow(editor.textInput.getWindowToken(), 0);
      return;

    case 20:
      ((InputMethodManager) editor.getSystemService("input_method")).hideSoftInputFromWindow(editor.textInput.getWindowToken(), 0);
      editor.fontPanel.setVisibility(View.VISIBLE);
      editor.alignPanel.setVisibility(View.GONE);
      return;

    case 21:
      // The keyboard is hidden using the clicked view's window token rather than the text field's.
      editor.inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      if (editor.textInput.getText().toString().trim().equalsIgnoreCase("")) {
        editor.textInput.setError("Enter Text");
      }

      String stickerText = editor.textInput.getText().toString();
      // Only a truly empty string stops here, with a long toast (duration 1 is LENGTH_LONG); the
      // dialog stays open.
      if (stickerText.isEmpty()) {
        Toast.makeText(editor, "Please Enter Text", 1).show();
      } else {
        // The new text view is built in the activity held by toolClickListener. Its touch listener
        // drives scaling and rotation through ActivityCallback code 8.
        BikeAdCallback toolHandler = editor.toolClickListener;
        int textColor = editor.selectedColor;
        Typeface typeface = editor.currentTypeface;
        BikeEditorActivity host = toolHandler.activity;
        TextView textView = new TextView(host);
        textView.setOnTouchListener(new ScaleRotateTouchListener(new ActivityCallback(toolHandler, 8)));
        textView.setText(stickerText);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(host.getResources().getColor(2131099683));
        // The layout params give MATCH_PARENT width and WRAP_CONTENT height, and gravity 17
        // (Gravity.CENTER) centers the text inside the view.
        textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 20));
        textView.setGravity(17);
        // Random view id, turned positive when negative
        int nextInt = new Random().nextInt();
        // x - 2x equals -x. For example, -7 gives -7 + 14 = 7. Integer.MIN_VALUE, whose double
        // overflows to 0, stays unchanged.
        textView.setId(nextInt < 0 ? nextInt - nextInt * 2 : nextInt);
        textView.setTextSize(20.0F);
        textView.setPadding(10, 5, 10, 5);
        // The view is kept on the host as addedTextView and then placed on the static sticker
        // view, after which the input dialog closes.
        host.addedTextView = textView;
        BikeEditorActivity.stickerView.addView(textView);
        editor.stickerDialog.dismiss();
      }

      return;

    case 22:
      editor.showTextTools();
      return;

    case 23:
      // Removes the same current sticker from both the tracking list and its container, then
      // redraws. With no current sticker there is nothing to remove.
      editor.stickerViewList.remove(BikeEditorActivity.currentSticker);
      editor.stickerContainer.removeView(BikeEditorActivity.currentSticker);
      editor.stickerContainer.invalidate();
      return;
    }
  }
}
