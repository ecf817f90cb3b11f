/*
 * Lists the bundled font asset paths in the stock single-line list row. Each row's text is
 * replaced with the file name and drawn in that font's own typeface.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The editors' fonts (asset paths) and a list adapter that shows each font's name in that font.
 */
public class FontList extends ArrayAdapter<String> {
    public static final String[] fontFiles = {"fonts/Arvo-Regular.ttf", "fonts/CarroisGothicSC-Regular.ttf",
            "fonts/ComingSoon.ttf"};

    public FontList(Context context) {
        super(context, android.R.layout.simple_list_item_1, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        String path = fontFiles[position];
        // The name is the text between the last slash and the last dot, so fonts/ComingSoon.ttf
        // shows as ComingSoon.
        view.setText(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
        view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
        return view;
    }
}
