/*
 * Reacts to a failed ad load by adjusting the screen that requested it, with `kind` saying which
 * host type `target` is. Kinds 0 and 2, and any unlisted kind, flip two views and call the host's
 * own fallback (loadRandomBanner or showRandomImage). Kind 1 swaps visibility on the front screen,
 * and kind 3 hides a native ad holder's container. Clicks are ignored.
 */
package app.editor.handlers;

import android.view.View;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;

import app.adkit.AdCallbacks;
import app.adkit.AdFailure;
import nativeads.NativeAdViewHolder;

public final class AdFailureListener extends AdCallbacks {

    /**
     * Must match the runtime type of target, which each branch casts without a check.
     */
    public final int kind;
    public final Object target;

    /**
     * The argument order here is (target, kind).
     */
    public AdFailureListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailedToLoad(AdFailure event) {
        switch (kind) {
            // Only this branch wraps its lookups in a try. If an id is missing from the layout,
            // findViewById returns null and the NullPointerException is printed, leaving the views
            // already changed as they are.
            case 1:
                FrontActivity frontActivity = (FrontActivity) target;
                try {
                    frontActivity.findViewById(2131296546).setVisibility(View.GONE);
                    frontActivity.findViewById(2131296609).setVisibility(View.GONE);
                    frontActivity.findViewById(2131296690).setVisibility(View.GONE);
                    frontActivity.findViewById(2131296935).setVisibility(View.GONE);
                    frontActivity.findViewById(2131296790).setVisibility(View.VISIBLE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;

            case 0:
                BikeEditorActivity bikeActivity = (BikeEditorActivity) target;
                // Cases 0, 2 and default hide one fixed view and show another with the same ids,
                // then refresh the host's content, which hides the second again when there is none.
                bikeActivity.findViewById(2131296561).setVisibility(View.GONE);
                bikeActivity.findViewById(2131296488).setVisibility(View.VISIBLE);
                bikeActivity.loadRandomBanner();
                break;

            // Any kind other than 0 to 3 treats target as a GalleryView.
            default:
                GalleryView galleryView = (GalleryView) target;
                galleryView.findViewById(2131296561).setVisibility(View.GONE);
                galleryView.findViewById(2131296488).setVisibility(View.VISIBLE);
                galleryView.showRandomImage();
                break;

            case 3:
                ((NativeAdViewHolder) this.target).adContainer.setVisibility(View.GONE);
                break;

            case 2:
                SuitEditorActivity suitEditorActivity = (SuitEditorActivity) this.target;
                suitEditorActivity.findViewById(2131296561).setVisibility(View.GONE);
                suitEditorActivity.findViewById(2131296488).setVisibility(View.VISIBLE);
                suitEditorActivity.loadRandomBanner();
                break;
        }
    }

    /**
     * The override is empty, so a click produces no reaction here.
     */
    @Override
    public void onClicked() {
    }
}
