package actions;

import android.app.Activity;
import android.content.Intent;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

/**
 * A Runnable posted by a screen (the owner) whose work depends on its kind:
 * 8 continues from the splash to the home screen; 5 and 6 start the banners of My creations and
 * the save/share screen; 10 starts the suit catalogue's banner; 14 loads the next interstitial; 11 ends the eraser's flood fill.
 */
public class ViewPostTask implements Runnable {

    public final Object owner;
    public final int kind;

    public ViewPostTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                // The splash with cached settings: open the home screen with a fade, as
                // DelayedNavigationTask kind 1 does after a fetch.
                Activity splash = (Activity) owner;
                splash.startActivity(new Intent(splash, FrontActivity.class));
                splash.finish();
                splash.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 14:
                // After a shown interstitial closed (InterstitialDismissListener): load the next.
                app.ads.InterstitialDismissListener closed = (app.ads.InterstitialDismissListener) owner;
                app.interstitial.InterstitialLoader.load(closed.activity, config.AppConfig.interstitialId,
                        new app.adrequest.AdRequestSpec(new base.AdRequestBuilder()),
                        new app.ads.InterstitialLoadListener(closed.owner));
                break;
            case 10:
                // The suit catalogue's banner (SuitListActivity); if none loads, its house promo.
                com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity suits =
                        (com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity) owner;
                common.BannerLauncher.launch(suits, suits.bannerFrame, suits.controlLayout, suits.imageFrame,
                        suits.descriptionText, new app.dispatch.MultiCallbackHolder(this, 18));
                break;
            case 5: {
                // My creations' banner; if none loads, its house promo (MultiCallbackHolder kind 12).
                com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity creations =
                        (com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity) owner;
                common.BannerLauncher.launch(creations, creations.adFrame, creations.customLayout, creations.bannerFrame,
                        creations.hintText, new app.dispatch.MultiCallbackHolder(this, 12));
                break;
            }
            case 6: {
                // The save/share screen's banner; if none loads, its house promo (kind 13).
                com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage saved =
                        (com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage) owner;
                common.BannerLauncher.launch(saved, saved.adFrame, saved.customLayout, saved.bannerFrame,
                        saved.hintText, new app.dispatch.MultiCallbackHolder(this, 13));
                break;
            }
            case 11: {
                // After the eraser's flood fill (FloodFillTask): hide the spinner, show the pixels.
                com.calvidor.bike.photo.editor.CutModule.CropActivity eraser = ((app.crop.FloodFillTask) owner).activity;
                eraser.progressBar.setVisibility(android.view.View.INVISIBLE);
                eraser.touchImageView.invalidate();
                break;
            }
            default:
                break;
        }
    }
}
