package app.media;

import android.app.Activity;

import java.util.Map;

import app.command.BaseCommand;

public final class StorePictureCommand extends BaseCommand {
    public final Activity activity;

    public StorePictureCommand(AdContainer drawable, Map arguments) {
        super(12, drawable, "storePicture", false);
        this.activity = drawable.getActivity();
    }
}
