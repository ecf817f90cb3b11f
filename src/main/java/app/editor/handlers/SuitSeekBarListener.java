/*
 * Maps seek bar progress to an image adjustment in a SuitEditorActivity, with the mode picking the
 * target: 0 sets the alpha of addStickerButton, 1 blurs iconView, 2 and 3 set brightness and 4 and
 * 5 set contrast on backgroundImage and iconView, and other modes set the alpha of snapTextView's
 * background. Modes 4 and 5 both write into the one shared activity.colorMatrix.
 */
package app.editor.handlers;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import imaging.BlurTask;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

public final class SuitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SuitEditorActivity activity;

    public SuitSeekBarListener(SuitEditorActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                // Scales progress by 2.5 before truncating; a progress of 40 gives alpha 100.
                activity.addStickerButton.setAlpha((int) ((double) progress * 2.5));
                break;
            }

            case 1: {
                // Zero shows the unblurred scaledBackground instead of running a blur.
                if (progress == 0)
                    activity.iconView.setImageBitmap(activity.scaledBackground);
                else {
                    Context applicationContext = activity.getApplicationContext();
                    BlurTask task = new BlurTask();
                    task.radius = 8.0f;
                    task.enabled = false;
                    task.context = applicationContext;
                    task.bitmap = activity.scaledBackground;
                    float radius = (float) progress;
                    // Progress from 1 to 24 is used as the blur radius; 25 or more is capped at
                    // 25, so progress 30 blurs with radius 25. The radius of 8 set above is always
                    // replaced here.
                    if (radius < 25.0f && radius > 0.0f) {
                        task.radius = radius;
                    } else {
                        task.radius = 25.0f;
                    }
                    task.enabled = true;
                    task.applyTo(activity.iconView);
                }
                break;
            }

            case 2: {
                // Adds 100 to progress, so progress 0 passes 100 and progress 50 passes 150.
                activity.applyBrightnessFilter(activity.backgroundImage, progress + 100);
                break;
            }

            case 3: {
                activity.applyBrightnessFilter(activity.iconView, progress + 100);
                break;
            }

            case 4: {
                // Divides progress by 180, so progress 90 gives 0.5 and progress 180 gives 1.0.
                float contrast = (float) progress / 180.0f;
                SuitEditorActivity.applyContrastMatrix(activity.colorMatrix, contrast);
                activity.backgroundImage.setColorFilter(new ColorMatrixColorFilter(activity.colorMatrix));
                break;
            }

            case 5: {
                float contrast = (float) progress / 180.0f;
                SuitEditorActivity.applyContrastMatrix(activity.colorMatrix, contrast);
                activity.iconView.setColorFilter(new ColorMatrixColorFilter(activity.colorMatrix));
                break;
            }

            default: {
                // Adds 20 to progress, so progress 0 still gives alpha 20.
                activity.snapTextView.getBackground().setAlpha(progress + 20);
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
