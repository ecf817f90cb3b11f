package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import wheel.ColorWheelView;

/**
 * Stand-in for the colour-picker library's dialog builder: an AlertDialog (dialogBuilder, for
 * title and buttons) around a colour wheel (pickerView), with a hex field when sliderEnabled.
 */
public class ColorDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final ColorWheelView pickerView;
    /** Colours to start from; [0] is selected when set. */
    public final Integer[] initialColors = new Integer[]{null, null, null, null, null};
    public boolean sliderEnabled;

    private ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorWheelView(context);
    }

    public static ColorDialogBuilder create(Context context) {
        return new ColorDialogBuilder(context);
    }

    public int getSelectedColor() {
        return pickerView.selectedColor;
    }

    public AlertDialog build() {
        Context context = dialogBuilder.getContext();
        if (initialColors[0] != null) {
            pickerView.selectedColor = initialColors[0];
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickerView, new LinearLayout.LayoutParams(-1, -2));
        if (sliderEnabled) {
            final EditText hex = new EditText(context);
            hex.setTextColor(pickerView.editTextColor);
            hex.setText(String.format("#%08X", pickerView.selectedColor));
            hex.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) {
                }

                public void onTextChanged(CharSequence s, int a, int b, int c) {
                }

                public void afterTextChanged(Editable s) {
                    try {
                        pickerView.selectedColor = Color.parseColor(s.toString());
                        pickerView.invalidate();
                    } catch (IllegalArgumentException e) {
                        // not a colour yet: keep the wheel's colour
                    }
                }
            });
            pickerView.colorChangeListeners.add(c -> {
                if (!hex.hasFocus()) {
                    hex.setText(String.format("#%08X", c));
                }
            });
            layout.addView(hex);
        }
        dialogBuilder.setView(layout);
        return dialogBuilder.create();
    }
}
