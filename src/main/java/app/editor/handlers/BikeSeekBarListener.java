/*
 * Drives one bike-editor control per instance, with the mode choosing which view and which effect
 * the bar's progress changes. Every progress change is applied at once on the UI thread, whether
 * or not the user made it, because fromUser is never checked. Touch start and stop dispatch by
 * mode to per-mode hooks.
 */
package app.editor.handlers;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import imaging.BlurTask;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;

/**
 * SeekBar listener adapted to the BikeEditorActivity.
 *
 */
public final class BikeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  /**
   * 0 is icon alpha, 1 background blur, 2 and 3 brightness, 4 and 5 contrast, and any other value
   * text background alpha.
   */
  public final int mode;
  public final BikeEditorActivity activity;

  public BikeSeekBarListener(BikeEditorActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    switch (this.mode) {
      case 0:
        // Scales progress onto ImageView's 0 to 255 alpha: progress 40 gives 100, and progress 100
        // gives 250.
        activity.iconView.setAlpha((int)(progress * 2.5));
        break;
      case 1:
        // At zero the original backgroundBitmap is restored instead of blurring with radius 0.
        if (progress == 0) {
          activity.backgroundView.setImageBitmap(activity.backgroundBitmap);
        } else {
          // Blurs the scaled background by the bar's value (1..25), as the suit editor does.
          BlurTask task = new BlurTask();
          task.context = activity.getApplicationContext();
          task.bitmap = activity.scaledBackground;
          // Progress above 25 is capped: progress 40 gives radius 25.
          task.radius = Math.min(progress, 25);
          task.applyTo(activity.backgroundView);
        }
        break;
      case 2:
        // Offsets progress by 100, so progress 0 passes 100 and progress 50 passes 150.
        activity.applyBrightnessFilter(activity.backgroundImage, progress + 100);
        break;
      case 3:
        activity.applyBrightnessFilter(activity.backgroundView, progress + 100);
        break;
      case 4:
        // Progress 90 gives 0.5. The filter is rebuilt from activity.colorMatrix after the call,
        // and modes 4 and 5 share that one matrix field.
        BikeEditorActivity.applyContrastMatrix(activity.colorMatrix, (float) progress / 180.0f);
        activity.backgroundImage.setColorFilter(new ColorMatrixColorFilter(activity.colorMatrix));
        break;
      case 5:
        BikeEditorActivity.applyContrastMatrix(activity.colorMatrix, (float) progress / 180.0f);
        activity.backgroundView.setColorFilter(new ColorMatrixColorFilter(activity.colorMatrix));
        break;
      default:
        // Reached by mode 6 and any other mode; progress 0 gives alpha 20.
        activity.snapTextView.getBackground().setAlpha(progress + 20);
        break;
    }
  }

  private final void onStartIconAlpha(SeekBar seekBar) {
  }
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    // Modes outside 0 to 6 match no case, here and in onStopTrackingTouch.
    switch (mode) {
      case 0:
        onStartIconAlpha(seekBar);
        break;
      case 1:
        onStartBackgroundReset(seekBar);
        break;
      case 2:
        onStartImageBrightness(seekBar);
        break;
      case 3:
        onStartBackgroundBrightness(seekBar);
        break;
      case 4:
        onStartImageContrast(seekBar);
        break;
      case 5:
        onStartBackgroundContrast(seekBar);
        break;
      case 6:
        onStartTextAlpha(seekBar);
        break;
    }
  }

  private final void onStartBackgroundReset(SeekBar seekBar) {
  }

  private final void onStartImageBrightness(SeekBar seekBar) {
  }

  private final void onStartBackgroundBrightness(SeekBar seekBar) {
  }

  private final void onStartImageContrast(SeekBar seekBar) {
  }

  private final void onStartBackgroundContrast(SeekBar seekBar) {
  }

  private final void onStartTextAlpha(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (mode) {
      case 0:
        onStopIconAlpha(seekBar);
        break;
      case 1:
        onStopBackgroundReset(seekBar);
        break;
      case 2:
        onStopImageBrightness(seekBar);
        break;
      case 3:
        onStopBackgroundBrightness(seekBar);
        break;
      case 4:
        onStopImageContrast(seekBar);
        break;
      case 5:
        onStopBackgroundContrast(seekBar);
        break;
      case 6:
        onStopTextAlpha(seekBar);
        break;
    }
  }

  private final void onStopIconAlpha(SeekBar seekBar) {
  }

  private final void onStopBackgroundReset(SeekBar seekBar) {
  }

  private final void onStopImageBrightness(SeekBar seekBar) {
  }

  private final void onStopBackgroundBrightness(SeekBar seekBar) {
  }

  private final void onStopImageContrast(SeekBar seekBar) {
  }

  private final void onStopBackgroundContrast(SeekBar seekBar) {
  }

  private final void onStopTextAlpha(SeekBar seekBar) {
  }

}
