/*
 * Runs each ad job under Robolectric and checks what happens when no ad can be had. The banner
 * falls back to the custom promo layout, and the interstitial still runs its dismiss callback. The
 * home screen keeps its own views visible, and the app-open manager loads, then loads again after
 * showing. Idling the main looper lets posted load callbacks arrive before the asserts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adrequest.AdRequestSpec;
import app.interstitial.InterstitialLoader;
import app.media.OpenAd;
import base.AdRequestBuilder;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;

import common.BannerLauncher;
import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad jobs with the ads SDK stand-in, whose loads answer "no ad". */
@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh plain activity as
     * host and context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerWithoutAdShowsCustomPromoAndRunsReadyCallback() {
        FrameLayout adContainer = new FrameLayout(activity);
        FrameLayout bannerFrame = new FrameLayout(activity);
        LinearLayout customAdLayout = new LinearLayout(activity);
        customAdLayout.setVisibility(View.GONE);
        TextView adLabel = new TextView(activity);
        // A one-element array lets the lambda count its calls.
        int[] ready = {0};
        BannerLauncher.launch(activity, adContainer, customAdLayout, bannerFrame, adLabel, () -> ready[0]++);
        // Lets the posted load failure run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, customAdLayout.getVisibility());
        assertEquals(View.GONE, adLabel.getVisibility());
        // The ready callback must run exactly once even when no ad arrives.
        assertEquals(1, ready[0]);
    }

    @Test
    public void interstitialRunsCallbackOnceWhetherShownOrNotLoaded() {
        AppConfig config = AppConfig.getInstance();
        // A load that answers with no ad must leave interstitialAd null once the looper has run.
        InterstitialLoader.load(activity, "unit", new AdRequestSpec(new AdRequestBuilder()), new InterstitialLoadListener(config));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(config.interstitialAd);
        int[] dismissed = {0};
        // With nothing loaded, show must run the callback at once, so the caller's next step still
        // happens.
        config.show(activity, () -> dismissed[0]++);
        assertEquals(1, dismissed[0]);

        // With an ad set, show must run the callback and then clear both the ad and
        // dismissCallback, so a later show can reuse neither.
        config.interstitialAd = new InterstitialLoader();
        config.show(activity, () -> dismissed[0]++);
        assertEquals(2, dismissed[0]);
        assertNull(config.interstitialAd);
        assertNull(config.dismissCallback);
    }

    @Test
    public void homeWithGoogleAdsShowsItsOwnViewsWhenNoNativeAdLoads() {
        // These settings are static and shared by every test, so the finally block resets them to
        // empty whatever the outcome.
        AppConfig.adNetwork = "google";
        AppConfig.serviceFlag = "true";
        try {
            FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // A view of the home screen, found by its id, must be visible when no native ad loads.
            assertEquals(View.VISIBLE, front.findViewById(2131296790).getVisibility());
        } finally {
            AppConfig.adNetwork = "";
            AppConfig.serviceFlag = "";
        }
    }

    @Test
    public void appOpenManagerLoadsOnProcessStartAndReloadsAfterShowing() {
        // Android starts androidx.startup's provider with the process; Robolectric on first use.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.calvidor.bike.photo.editor.androidx-startup");
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager(front);
        shadowOf(Looper.getMainLooper()).idle();
        // The first loader is kept so the test can check that showing starts a new load with a
        // different listener.
        AdLoadListener firstLoad = manager.appOpenLoader;
        assertNotNull(firstLoad);
        assertNull(manager.appOpenAd);

        // Gives the manager an ad loaded just now and then calls onStart. Afterwards the ad must
        // be used up, isShowingAd must be false again, and a new loader must be in place.
        manager.appOpenAd = new OpenAd();
        manager.loadTimeMillis = System.currentTimeMillis();
        manager.onStart();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenAdManager.isShowingAd);
        assertNotSame(firstLoad, manager.appOpenLoader);
    }
}
