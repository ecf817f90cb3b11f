/*
 * Applies a list selection to a SuitEditorActivity's text preview and to the label given at
 * construction. The constructor fixes the mode: the one taking a FontList sets mode 0, which loads
 * the typeface at the clicked position and stores it in currentTypeface, and the other sets mode
 * 1, which stores the clicked item as the current text color.
 */
package app.editor.handlers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.fonts.FontList;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

public final class StyleItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final SuitEditorActivity activity;
    public final TextView label;

    public StyleItemClickListener(SuitEditorActivity activity, FontList fontList, TextView label){
        this.mode = 0;
        this.activity = activity;
        this.label = label;

    }

    public StyleItemClickListener(SuitEditorActivity activity, TextView label){
        this.mode = 1;
        this.activity = activity;
        this.label = label;

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:{
                // Position indexes FontList.fontFiles, so the list order must match that array.
                activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), FontList.fontFiles[position]);
                activity.textPreview.setTypeface(activity.currentTypeface);
                label.setTypeface(activity.currentTypeface);
                break;
            }
            default: {
                // The cast unboxes the adapter's item, so the list must hold Integer colors;
                // another type throws ClassCastException and a null item throws
                // NullPointerException.
                activity.currentTextColor = (int) parent.getItemAtPosition(position);
                activity.textPreview.setTextColor(activity.currentTextColor);
                label.setTextColor(activity.currentTextColor);
            }
        }
    }
}
