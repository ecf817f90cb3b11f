/*
 * Runs one media scan of filePath through the MediaScannerConnection stored on the activity: once
 * connected it asks for the file to be scanned, and once the scan completes it disconnects. Mode 0
 * casts the activity to BikeEditorActivity and any other mode to SuitEditorActivity, so the mode
 * must match the activity passed in or the cast throws ClassCastException.
 */
package app.editor.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final int mode;
    public final AppCompatActivity activity;
    public final String filePath;

    public MediaScanClient(AppCompatActivity activity, String filePath, int mode){
        this.mode = mode;
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onMediaScannerConnected() {
        switch (mode) {
            case 0: {
                ((BikeEditorActivity) activity).mediaScanner.scanFile(filePath, null);
                break;
            }

            default: {
                ((SuitEditorActivity) activity).mediaScanner.scanFile(filePath, null);
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (mode){
            case 0: {
                ((BikeEditorActivity) activity).mediaScanner.disconnect();
                break;
            }

            default: {
                ((SuitEditorActivity) activity).mediaScanner.disconnect();
            }
        }
    }
}
