/*
 * Bridges editor events to SuitEditorActivity: it hides the edit panel, forwards search queries,
 * locks one of two touch areas, and loads a selected text item into the editor. When an item is
 * selected, it first hides every sub-panel. Then, only if the edit panel is hidden or a different
 * item was picked, it copies the item's size, font, style, colour, underline and bold values into
 * activity fields. The ActionClickListener pickers read and update those same fields.
 * selectedIndex is 1-based throughout: the item is textItems.get(selectedIndex - 1).
 */
package app.editor.handlers;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvidor.bike.photo.editor.R;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import panels.EditCallback;
import textitems.ItemSelectListener;
import textitems.ItemSelection;
import textitems.TextItem;

public final class SuitEditorListener implements EditCallback, ItemSelectListener {

    /**
     * Activity whose panels and text fields every callback reads and writes.
     */
    public final SuitEditorActivity activity;

    /**
     * Exactly one side gets a blocking ConsumeTouchListener and the other has its listener cleared. true
     * blocks touchRight and frees touchLeft; false does the reverse.
     */
    public void setTouchLocked(boolean isLocked) {
        SuitEditorActivity activity;
        ConsumeTouchListener blocker;

        if (isLocked) {
                activity = this.activity;
                activity.touchLeft.setOnTouchListener(null);

                activity = this.activity;
                // Each call builds a new ConsumeTouchListener with argument 1 rather than reusing
                // one.
                blocker = new ConsumeTouchListener(1);
                activity.touchRight.setOnTouchListener(blocker);
            } else {
                activity = this.activity;
                blocker = new ConsumeTouchListener(1);
                activity.touchLeft.setOnTouchListener(blocker);

                activity = this.activity;
                activity.touchRight.setOnTouchListener(null);
            }
    }

    public SuitEditorListener(SuitEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideTools() {
        // Acts only while the panel is visible, so repeated calls do not replay the slide-out
        // animation.
        if (this.activity.editPanel.getVisibility() == View.VISIBLE) {
            this.activity.editPanel.setVisibility(View.GONE);
            this.activity.editPanel.startAnimation(this.activity.slideOutAnimation);
            this.activity.alignCenterIcon.getVisibility();
        }
    }

    @Override
    public void openSearch(String query) {
        // The query is handed unchanged to the activity's stickerFactory.
        this.activity.stickerFactory.openSearch(query);
    }

    @Override
    public void showItemOptions(ItemSelection itemSelection) {
        // All sub-panels are hidden before the null check, so even a null selection closes them.
        this.activity.fontPanel.setVisibility(View.GONE);
        this.activity.alignPanel.setVisibility(View.GONE);
        this.activity.colorPanel.setVisibility(View.GONE);
        this.activity.alignCenterIcon.setVisibility(View.GONE);
        this.activity.shadowPanel.setVisibility(View.GONE);
        this.activity.stickerPanel.setVisibility(View.GONE);
        this.activity.sizePanel.setVisibility(View.GONE);
        this.activity.filterPanel.setVisibility(View.GONE);

        if (itemSelection != null) {
            // Reloading is skipped when the panel is already open on the same item. For example,
            // with selectedIndex 2, getIndex() 2 and the panel visible, the activity fields keep
            // whatever the pickers last wrote.
            if (this.activity.editPanel.getVisibility() != View.VISIBLE || this.activity.selectedIndex != itemSelection.getIndex()) {
                // The seek bar is first set to the old sizeProgress, then set again below once
                // sizeProgress has been reloaded from the item.
                this.activity.sizeSeek.setProgress(this.activity.sizeProgress);

                // currentSticker is static on SuitEditorActivity; it is taken out of edit mode
                // before the text item takes over.
                if (SuitEditorActivity.currentSticker != null) {
                    SuitEditorActivity.currentSticker.setInEdit(false);
                    SuitEditorActivity.currentSticker.setInEdit(false);
                }
                this.activity.hideEditorPanel();

                // selectedIndex is stored before the item is read. Since the list index is
                // selectedIndex - 1, getIndex() must be 1-based: index 1 reads textItems.get(0).
                this.activity.selectedIndex = itemSelection.getIndex();
                if (this.activity.editPanel.getVisibility() != View.VISIBLE) {
                    this.activity.editPanel.setVisibility(View.VISIBLE);
                    this.activity.editPanel.startAnimation(this.activity.slideInAnimation);
                }
                this.activity.optionsRecycler.setVisibility(View.VISIBLE);
                this.activity.lowerPanel.setVisibility(View.GONE);
                this.activity.upperPanel.setVisibility(View.GONE);
                TextItem textItem = (TextItem) this.activity.textItems.get(this.activity.selectedIndex - 1);
                // This default is overwritten three lines below by the item's own fontName, which
                // the chained assignment also copies into fontSettings[1].
                this.activity.fontName = this.activity.sampleTexts[0];
                this.activity.sizeProgress = textItem.progress;
                this.activity.defaultSize = textItem.defaultSize;
                this.activity.fontName = this.activity.fontSettings[1] = textItem.fontName;
                String str = textItem.style;
                this.activity.currentStyle = str;

                // Map the style name to its Typeface style code; unknown names keep the previous code
                switch (str) {
                    case "Italic":
                        this.activity.fontSettings[0] = String.valueOf(2);
                        break;

                    case "Normal":
                        this.activity.fontSettings[0] = String.valueOf(0);
                        break;

                    case "Bold":
                        this.activity.fontSettings[0] = String.valueOf(1);
                        break;

                    case "Bolditalic":
                        this.activity.fontSettings[0] = String.valueOf(3);
                        break;

                    default:
                        break;
                }

                this.activity.textColor = textItem.color;
                this.activity.textSizeValue = textItem.size;
                this.activity.underlined = textItem.underline;
                this.activity.bold = textItem.bold;

                // Bold and underline icons get the selcted colour when on and whitetrns when off,
                // both with MULTIPLY.
                if (this.activity.bold) {
                    this.activity.boldIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.selcted), PorterDuff.Mode.MULTIPLY);
                } else {
                    this.activity.boldIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.whitetrns), PorterDuff.Mode.MULTIPLY);
                }

                if (this.activity.underlined) {
                    this.activity.underlineIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.selcted), PorterDuff.Mode.MULTIPLY);
                } else {
                    this.activity.underlineIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.whitetrns), PorterDuff.Mode.MULTIPLY);
                }

                this.activity.sizeSeek.setProgress(this.activity.sizeProgress);
                // Each selection builds a new EditorOptionsAdapter with argument 1 and a
                // one-column vertical grid, replacing whatever adapter the recycler held before.
                this.activity.optionsAdapter = new EditorOptionsAdapter(this.activity, 1);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 1);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                this.activity.optionsRecycler.setLayoutManager(gridLayoutManager);
                this.activity.optionsRecycler.setAdapter(this.activity.optionsAdapter);
                // Only italicIcon receives the selcted tint here; the colour and align icons are
                // set to whitetrns.
                this.activity.colorIcon.getDrawable().setColorFilter(ContextCompat.getColor(this.activity, R.color.whitetrns), PorterDuff.Mode.MULTIPLY);
                this.activity.italicIcon.getDrawable().setColorFilter(ContextCompat.getColor(this.activity, R.color.selcted), PorterDuff.Mode.MULTIPLY);
                this.activity.alignIcon.getDrawable().setColorFilter(ContextCompat.getColor(this.activity, R.color.whitetrns), PorterDuff.Mode.MULTIPLY);
                this.activity.optionsAdapter.notifyDataSetChanged();
            }
        }
    }
}
