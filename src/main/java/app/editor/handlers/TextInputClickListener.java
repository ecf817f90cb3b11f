/*
 * Confirms the text typed into a dialog's EditText for either editor: mode 0 works on a
 * BikeEditorActivity and any other mode on a SuitEditorActivity, with the same steps on each one's
 * own fields. Blank input sets an error on the field and leaves the dialog open. Otherwise the
 * text is stored in defaultText, and when editingText is false the panels switch to a font list,
 * the style fields go back to defaults, and a new TextItem sized from the text joins the sticker
 * view and the activity's item list. In both cases editingText is cleared, applyTextStyle restyles
 * the item at the stored index, and the dialog closes.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import textitems.TextItem;
import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

public final class TextInputClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public TextInputClickListener(AppCompatActivity activity, EditText input, Dialog dialog, int mode){
        this.mode = mode;
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // trim makes input of only spaces or line breaks count as empty, so "  \n" is
                // rejected.
                if (input.getText().toString().trim().isEmpty()) {
                    input.setError(((BikeEditorActivity) activity).getString(2131820616));
                } else {
                    ((BikeEditorActivity) activity).defaultText = input.getText().toString();
                    // The text is stored on both paths. When editingText is false a new text
                    // sticker is built with default styling. When it is true nothing is built and
                    // only the restyle after this block runs.
                    if (!((BikeEditorActivity) activity).editingText) {
                        // stickerView is static, so this clears closeRect on the one view shared
                        // by every instance of the activity.
                        BikeEditorActivity.stickerView.closeRect = null;
                        ((BikeEditorActivity) activity).textPanelLayout.setVisibility(View.GONE);
                        ((BikeEditorActivity) activity).stylePanelLayout.setVisibility(View.GONE);

                        ((BikeEditorActivity) activity).optionsRecycler.setVisibility(View.VISIBLE);
                        ((BikeEditorActivity) activity).optionsAdapter = new EditorItemAdapter((BikeEditorActivity) activity, 1);
                        // GridLayoutManager extends LinearLayoutManager, so with a span count of 1
                        // it gives a single column and accepts setOrientation.
                        LinearLayoutManager textToolManager = new GridLayoutManager(activity, 1);
                        textToolManager.setOrientation(LinearLayoutManager.VERTICAL);
                        ((BikeEditorActivity) activity).optionsRecycler.setLayoutManager(textToolManager);
                        ((BikeEditorActivity) activity).optionsRecycler.setAdapter(((BikeEditorActivity) activity).optionsAdapter);
                        ((BikeEditorActivity) activity).fontSettings[1] = ((BikeEditorActivity) activity).sampleTexts[0];
                        ((BikeEditorActivity) activity).fontSettings[0] = String.valueOf(0);
                        ((BikeEditorActivity) activity).fontName = ((BikeEditorActivity) activity).sampleTexts[0];
                        ((BikeEditorActivity) activity).textSize = 255;
                        ((BikeEditorActivity) activity).textAlignment = Layout.Alignment.ALIGN_CENTER;
                        ((BikeEditorActivity) activity).textColor = Color.BLACK;
                        ((BikeEditorActivity) activity).textShadow = false;
                        ((BikeEditorActivity) activity).textUnderline = false;

                        ((BikeEditorActivity) activity).rotationSeek.setProgress(255);
                        ((BikeEditorActivity) activity).fontStyle = "Normal";

                        // The current selection is cleared after the defaults are set and before
                        // the new item is added.
                        BikeEditorActivity.stickerView.clearSelection();

                        // Sticker size is estimated from the line count and the text length
                        int height = 50 + ((((BikeEditorActivity) activity).defaultText.split("[\n\r]")).length * 30);
                        // Splitting on CR or LF: "Hi" gives 1 piece, so height 80 and width 50 + 2
                        // * 22 = 94; "Hi\nYou" gives 2 pieces, so height 110 and width 50 + (int)
                        // (6 * 3.5) = 71. Trailing breaks add no piece, while "a\r\nb" gives 3
                        // because of the empty piece between CR and LF.
                        int width;
                        if (((BikeEditorActivity) activity).defaultText.split("[\n\r]").length > 1) {
                            width = 50 + (int) ((float) ((((BikeEditorActivity) activity).defaultText.length()) * 3.5f));
                        } else {
                            width = 50 + ((((BikeEditorActivity) activity).defaultText.length()) * 22);
                        }

                        TextItem textItem = new TextItem((BikeEditorActivity) activity);
                        textItem.width = width;
                        textItem.height = height;
                        textItem.setDrawable(ContextCompat.getDrawable((BikeEditorActivity) activity, 2131231193));
                        textItem.text = ((BikeEditorActivity) activity).defaultText;
                        textItem.alignment = ((BikeEditorActivity) activity).textAlignment;
                        // Typeface.createFromAsset reads the path in fontSettings[1], set above to
                        // sampleTexts[0], and throws if that asset is missing.
                        Typeface typeface = Typeface.createFromAsset(((BikeEditorActivity) activity).getAssets(), ((BikeEditorActivity) activity).fontSettings[1]);
                        textItem.fontName = ((BikeEditorActivity) activity).fontSettings[1];
                        textItem.paint.setTypeface(typeface);
                        textItem.textSize = ((BikeEditorActivity) activity).textSize;
                        textItem.color = ((BikeEditorActivity) activity).textColor;
                        textItem.paint.setColor(((BikeEditorActivity) activity).textColor);
                        textItem.updateLayout();
                        // After the add, the item's index is the new size of bitmapHistory, one
                        // above its zero-based position; with two items already stored it gets 3,
                        // and the restyle below reads position 3 - 1 = 2.
                        BikeEditorActivity.stickerView.addSticker(textItem);
                        ((BikeEditorActivity) activity).bitmapHistory.add(textItem);
                        ((BikeEditorActivity) activity).fontStyleIndex = textItem.index = ((BikeEditorActivity) activity).bitmapHistory.size();

                        // selectedSticker is static and is null when nothing is selected, hence
                        // the check before leaving edit mode.
                        if (BikeEditorActivity.selectedSticker != null) {
                            BikeEditorActivity.selectedSticker.setInEdit(false);
                            BikeEditorActivity.selectedSticker.setInEdit(false);
                        }
                        ((BikeEditorActivity) activity).hideEditorPanel();
                        ((BikeEditorActivity) activity).textEditLayout.setVisibility(View.VISIBLE);
                    }
                    ((BikeEditorActivity) activity).editingText = false;
                    ((BikeEditorActivity) activity).applyTextStyle((TextItem) ((BikeEditorActivity) activity).bitmapHistory.get(((BikeEditorActivity) activity).fontStyleIndex - 1), ((BikeEditorActivity) activity).fontStyle);
                    // Reached only after applyTextStyle returns. That call needs fontStyleIndex
                    // between 1 and the size of bitmapHistory, with a TextItem at fontStyleIndex -
                    // 1, or it throws before the dialog closes; on the editing path the index must
                    // still hold from an earlier call.
                    dialog.dismiss();
                }
                break;
            }
            // Same steps on SuitEditorActivity, where the size, index and style live in
            // sizeProgress, selectedIndex and currentStyle, items go into textItems, and the font
            // list comes from EditorOptionsAdapter.
            default: {
                if (input.getText().toString().trim().isEmpty()) {
                    input.setError(((SuitEditorActivity) activity).getString(2131820616));
                } else {
                    ((SuitEditorActivity) activity).defaultText = input.getText().toString();
                    if (!((SuitEditorActivity) activity).editingText) {
                        SuitEditorActivity.stickerView.closeRect = null;
                        ((SuitEditorActivity) activity).textPanelLayout.setVisibility(View.GONE);
                        ((SuitEditorActivity) activity).stylePanelLayout.setVisibility(View.GONE);

                        ((SuitEditorActivity) activity).optionsRecycler.setVisibility(View.VISIBLE);
                        ((SuitEditorActivity) activity).optionsAdapter = new EditorOptionsAdapter((SuitEditorActivity) activity, 1);
                        // EditorOptionsAdapter mode 1 lists the fonts in sampleTexts and colors
                        // the row whose path equals fontSettings[1], which is set to
                        // sampleTexts[0] just below.
                        LinearLayoutManager textToolManager = new GridLayoutManager(activity, 1);
                        textToolManager.setOrientation(LinearLayoutManager.VERTICAL);
                        ((SuitEditorActivity) activity).optionsRecycler.setLayoutManager(textToolManager);
                        ((SuitEditorActivity) activity).optionsRecycler.setAdapter(((SuitEditorActivity) activity).optionsAdapter);
                        ((SuitEditorActivity) activity).fontSettings[1] = ((SuitEditorActivity) activity).sampleTexts[0];
                        ((SuitEditorActivity) activity).fontSettings[0] = String.valueOf(0);
                        ((SuitEditorActivity) activity).fontName = ((SuitEditorActivity) activity).sampleTexts[0];
                        ((SuitEditorActivity) activity).sizeProgress = 255;
                        ((SuitEditorActivity) activity).textAlignment = Layout.Alignment.ALIGN_CENTER;
                        ((SuitEditorActivity) activity).textColor = Color.BLACK;
                        ((SuitEditorActivity) activity).textShadow = false;
                        ((SuitEditorActivity) activity).textUnderline = false;

                        ((SuitEditorActivity) activity).sizeSeek.setProgress(255);
                        ((SuitEditorActivity) activity).currentStyle = "Normal";

                        SuitEditorActivity.stickerView.clearSelection();

                        // Sticker size is estimated from the line count and the text length
                        int height = 50 + ((((SuitEditorActivity) activity).defaultText.split("[\n\r]")).length * 30);
                        int width;
                        // Same estimate as mode 0: a one-line "Hello" gives height 80 and width 50
                        // + 5 * 22 = 160.
                        if (((SuitEditorActivity) activity).defaultText.split("[\n\r]").length > 1) {
                            width = 50 + (int) ((float) ((((SuitEditorActivity) activity).defaultText.length()) * 3.5f));
                        } else {
                            width = 50 + ((((SuitEditorActivity) activity).defaultText.length()) * 22);
                        }

                        TextItem textItem = new TextItem((SuitEditorActivity) activity);
                        textItem.width = width;
                        textItem.height = height;
                        textItem.setDrawable(ContextCompat.getDrawable((SuitEditorActivity) activity, 2131231193));
                        textItem.text = ((SuitEditorActivity) activity).defaultText;
                        textItem.alignment = ((SuitEditorActivity) activity).textAlignment;
                        Typeface typeface = Typeface.createFromAsset(((SuitEditorActivity) activity).getAssets(), ((SuitEditorActivity) activity).fontSettings[1]);
                        textItem.fontName = ((SuitEditorActivity) activity).fontSettings[1];
                        textItem.paint.setTypeface(typeface);
                        // sizeProgress was just set to 255, the same value given to sizeSeek's
                        // progress, so the slider and the new item start at the same size.
                        textItem.textSize = ((SuitEditorActivity) activity).sizeProgress;
                        textItem.color = ((SuitEditorActivity) activity).textColor;
                        textItem.paint.setColor(((SuitEditorActivity) activity).textColor);
                        textItem.updateLayout();
                        // The item's index becomes the size of textItems after the add, so
                        // selectedIndex - 1 below is its zero-based position.
                        SuitEditorActivity.stickerView.addSticker(textItem);
                        ((SuitEditorActivity) activity).textItems.add(textItem);
                        ((SuitEditorActivity) activity).selectedIndex = textItem.index = ((SuitEditorActivity) activity).textItems.size();

                        // currentSticker is static and may be null when no sticker is selected.
                        if (SuitEditorActivity.currentSticker != null) {
                            SuitEditorActivity.currentSticker.setInEdit(false);
                            SuitEditorActivity.currentSticker.setInEdit(false);
                        }
                        ((SuitEditorActivity) activity).hideEditorPanel();
                        ((SuitEditorActivity) activity).textEditLayout.setVisibility(View.VISIBLE);
                    }
                    ((SuitEditorActivity) activity).editingText = false;
                    ((SuitEditorActivity) activity).applyTextStyle((TextItem) ((SuitEditorActivity) activity).textItems.get(((SuitEditorActivity) activity).selectedIndex - 1), ((SuitEditorActivity) activity).currentStyle);
                    // As in mode 0, this runs only if applyTextStyle found a TextItem at
                    // selectedIndex - 1 in textItems.
                    dialog.dismiss();
                }
            }
        }
    }
}
