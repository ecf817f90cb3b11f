/*
 * A command named "storePicture" with the fixed code 12; it keeps the container's activity, read
 * once at construction.
 */
package app.media;

import android.app.Activity;

import java.util.Map;

import app.command.BaseCommand;

public final class StorePictureCommand extends BaseCommand {
    public final Activity activity;

    public StorePictureCommand(AdContainer container, Map arguments) {
        super(12, container, "storePicture", false);
        this.activity = container.getActivity();
    }
}
