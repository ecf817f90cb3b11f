package app.picker;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.editor.handlers.OptionListAdapter;

/** A long press on a gallery photo shows it larger in a dialog; a tap on the preview closes it. */
public final class ImageLongClickListener implements View.OnLongClickListener {
    public final OptionListAdapter adapter;

    public ImageLongClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        Dialog dialog = new Dialog(view.getContext());
        ImageView preview = new ImageView(view.getContext());
        preview.setImageDrawable(((ImageView) view).getDrawable());
        preview.setAdjustViewBounds(true);
        preview.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(preview);
        dialog.show();
        return true;
    }
}
