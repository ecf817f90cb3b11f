package buttons;

import android.content.DialogInterface;

import colorpicker.ColorDialogBuilder;
import colorpicker.ColorPickerClickListener;

/** Stand-in for the colour-picker library's positive-button wrapper: hands the wheel's colour on. */
public class PickerPositiveListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ColorPickerClickListener listener;

    public PickerPositiveListener(ColorDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.getSelectedColor(), builder.initialColors);
    }
}
