/*
 * Links the bike editor's panels to its activity: it closes the tools panel, starts image search,
 * and loads a chosen text item into the editing controls. Each method reads and writes fields of
 * the one BikeEditorActivity it holds, so panel visibility and the current text settings are state
 * shared with the activity. On selection, showItemOptions first hides the other panels, then
 * copies the item's stored font, style, color, alignment, shadow and underline into activity
 * fields and rebuilds the item list.
 */
package app.editor.handlers;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity;

import androidx.core.content.ContextCompat;
import panels.EditCallback;
import textitems.ItemSelectListener;
import textitems.ItemSelection;
import textitems.TextItem;

/**
 * One instance serves both callback interfaces and keeps no state besides the activity.
 */
public final class BikeEditorCallback implements EditCallback, ItemSelectListener {
    public final BikeEditorActivity activity;

    public BikeEditorCallback(BikeEditorActivity activity) {
        this.activity = activity;
    }

    @Override // panels.EditCallback
    public void hideTools() {
        // The panel animates only when it
        // actually goes from visible to gone, so repeated calls do nothing.
        BikeEditorActivity bikeEditorActivity = this.activity;
        if (bikeEditorActivity.toolsPanel.getVisibility() == View.VISIBLE) {
            bikeEditorActivity.toolsPanel.setVisibility(View.GONE);
            bikeEditorActivity.toolsPanel.startAnimation(bikeEditorActivity.fadeOutAnimation);
            bikeEditorActivity.optionsPanel.getVisibility();
        }
    }

    @Override // panels.EditCallback
    public void openSearch(String query) {
        BikeEditorActivity bikeEditorActivity = this.activity;
        // The search opens with no filters: type, category and orientation get fixed values, and
        // only the query under "input" comes from the caller.
        Intent intent = new Intent(bikeEditorActivity, SearchResultActivity.class);
        intent.putExtra("input", query);
        intent.putExtra("type", "All images");
        intent.putExtra("category", "All category");
        intent.putExtra("orientation", "Any orientation");
        // Request code 23 tags the result when it returns to the activity.
        bikeEditorActivity.startActivityForResult(intent, 23);
    }

    @Override // textitems.ItemSelectListener
    public void showItemOptions(ItemSelection item) {
        // The seven panels are hidden before the null check, so a null item still clears them.
        BikeEditorActivity bikeEditorActivity = this.activity;
        bikeEditorActivity.stickerToolPanel.setVisibility(View.GONE);
        bikeEditorActivity.panelList.setVisibility(View.GONE);
        bikeEditorActivity.optionsPanel.setVisibility(View.GONE);
        bikeEditorActivity.editControlPanel.setVisibility(View.GONE);
        bikeEditorActivity.adjustPanel.setVisibility(View.GONE);
        bikeEditorActivity.filterPanel.setVisibility(View.GONE);
        bikeEditorActivity.editPanel.setVisibility(View.GONE);
        if (item == null) return;
        // Nothing to do when the tools panel already shows this item
        if (bikeEditorActivity.toolsPanel.getVisibility() == View.VISIBLE && bikeEditorActivity.fontStyleIndex == item.getIndex()) {
            return;
        }
        // Shows the previous text size for now; the seek bar is set again further down from the
        // loaded item.
        bikeEditorActivity.rotationSeek.setProgress(bikeEditorActivity.textSize);
        // Takes any sticker out of edit mode so that only the text item is being edited.
        if (BikeEditorActivity.selectedSticker != null) {
            BikeEditorActivity.selectedSticker.setInEdit(false);
            BikeEditorActivity.selectedSticker.setInEdit(false);
        }
        bikeEditorActivity.hideEditorPanel();
        // Stored before the lookup below, which reads the item through this index.
        bikeEditorActivity.fontStyleIndex = item.getIndex();
        if (bikeEditorActivity.toolsPanel.getVisibility() != View.VISIBLE) {
            bikeEditorActivity.toolsPanel.setVisibility(View.VISIBLE);
            bikeEditorActivity.toolsPanel.startAnimation(bikeEditorActivity.fadeInAnimation);
        }
        bikeEditorActivity.itemList.setVisibility(View.VISIBLE);
        bikeEditorActivity.textPanelLayout.setVisibility(View.GONE);
        bikeEditorActivity.sizePanel.setVisibility(View.GONE);
        // Item indices are one-based: index 1 reads bitmapHistory element 0, and the entry must be
        // a TextItem or the cast throws.
        TextItem textItem = (TextItem) bikeEditorActivity.bitmapHistory.get(bikeEditorActivity.fontStyleIndex - 1);
        // This sample name is overwritten a few steps later by the item's own font name.
        bikeEditorActivity.fontName = bikeEditorActivity.sampleTexts[0];
        bikeEditorActivity.textSize = textItem.size;
        bikeEditorActivity.defaultText = textItem.text;
        bikeEditorActivity.fontName = textItem.fontName;
        bikeEditorActivity.fontSettings[1] = textItem.fontName;
        bikeEditorActivity.fontStyle = textItem.style;
        String fontStyle = textItem.style;
        fontStyle.getClass();
        // Turns the style name into a code in fontSettings[0]: Normal 0, Bold 1, Italic 2,
        // Bolditalic 3. Any other name leaves the previous code, and a null style throws before
        // the switch.
        switch (fontStyle) {
            case "Italic":
                bikeEditorActivity.fontSettings[0] = String.valueOf(2);
                break;
            case "Normal":
                bikeEditorActivity.fontSettings[0] = String.valueOf(0);
                break;
            case "Bold":
                bikeEditorActivity.fontSettings[0] = String.valueOf(1);
                break;
            case "Bolditalic":
                bikeEditorActivity.fontSettings[0] = String.valueOf(3);
                break;
        }
        bikeEditorActivity.textColor = textItem.color;
        bikeEditorActivity.textAlignment = textItem.alignment;
        bikeEditorActivity.textShadow = textItem.shadow;
        bikeEditorActivity.textUnderline = textItem.underline;
        if (bikeEditorActivity.textUnderline) {
            bikeEditorActivity.shadowIcon.setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099703), PorterDuff.Mode.MULTIPLY);
        } else {
            bikeEditorActivity.shadowIcon.setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
        }
        if (bikeEditorActivity.textShadow) {
            bikeEditorActivity.underlineIcon.setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099703), PorterDuff.Mode.MULTIPLY);
        } else {
            bikeEditorActivity.underlineIcon.setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
        }
        bikeEditorActivity.rotationSeek.setProgress(bikeEditorActivity.textSize);
        // A fresh one-column vertical adapter replaces the previous one on every selection.
        bikeEditorActivity.itemAdapter = new EditorItemAdapter(bikeEditorActivity, 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(bikeEditorActivity, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bikeEditorActivity.itemList.setLayoutManager(gridLayoutManager);
        bikeEditorActivity.itemList.setAdapter(bikeEditorActivity.itemAdapter);
        // Only the font tab icon gets color 2131099703, the color that marks the open tab; the
        // style and color tabs get 2131099705.
        bikeEditorActivity.tabStyleIcon.getDrawable().setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
        bikeEditorActivity.tabFontIcon.getDrawable().setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099703), PorterDuff.Mode.MULTIPLY);
        bikeEditorActivity.tabColorIcon.getDrawable().setColorFilter(ContextCompat.getColor(bikeEditorActivity, 2131099705), PorterDuff.Mode.MULTIPLY);
        bikeEditorActivity.itemAdapter.notifyDataSetChanged();
    }
}
