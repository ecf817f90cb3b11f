package colorpicker;

import android.content.DialogInterface;

/** Stand-in for the colour-picker library's positive-button callback: the chosen colour. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
