/*
 * Robolectric tests of app start against a local ConfigServer that serves a copy of the stub
 * catalog, with chosen adname and isonline values for this package. Before each test the settings
 * held by AppConfig are cleared, and after it any server is stopped, so one test's settings or
 * server do not leak into the next. waitForNext idles the main looper in 100 ms steps with short
 * real sleeps, which gives the network reply time to arrive, until an activity start or a visible
 * dialog appears. openHome uses it to check that the splash hands over to FrontActivity and
 * finishes, and each test then checks the home screen for one ad setting, a retry, cached settings
 * or a network failure.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.editor.handlers.AppsCallback;
import configserver.ConfigServer;
import config.AppConfig;

import java.io.File;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start of the app: the splash fetches the settings from the config server, then home shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ConfigServer server;

    @Before
    public void forgetSettings() {
        // Without this, settings fetched in one test would be reused by the next.
        AppConfig.getInstance().data = null;
    }

    @After
    public void stopServer() {
        // Null when serve was never called or the test already stopped its server.
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the shipped data file with the given adname and isonline values. */
    private void serve(String adname, String isonline) throws Exception {
        // The path is relative to the working directory the tests run in.
        JsonObject catalog = JsonParser.parseString(Files.readString(Path.of("stubs/configserver/catalog.json"))).getAsJsonObject();
        // Settings are keyed by package name inside the catalog.
        JsonObject settings = catalog.getAsJsonObject(RuntimeEnvironment.getApplication().getPackageName());
        settings.addProperty("adname", adname);
        settings.addProperty("isonline", isonline);
        // A temporary copy is served so the shipped stub stays unchanged.
        File data = File.createTempFile("catalog", ".json");
        Files.writeString(data.toPath(), catalog.toString());
        // The port comes from the app's config_server_url resource, so the server listens where
        // the app connects.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_server_url)).getPort();
        server = new ConfigServer(port, data);
        server.start();
    }

    /** Runs the main looper (and the network) until the activity starts another or shows a dialog. */
    private static Intent waitForNext(android.app.Activity activity) throws Exception {
        // Reset so a dialog from an earlier step does not end the wait at once.
        ShadowDialog.reset();
        for (int i = 0; i < 100; i++) {
            // idleFor moves the looper clock by 100 ms, while the 20 ms sleep below is real time;
            // 100 rounds allow about 10 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // When a dialog ends the wait, next is null.
            if (next != null || (dialog != null && dialog.isShowing())) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private FrontActivity openHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForNext(splash);
        assertEquals(FrontActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        FrontActivity home = Robolectric.buildActivity(FrontActivity.class, next).setup().get();
        // Lets work posted by the home screen run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    @Test
    public void customShowsPromoCardAndListFromServer() throws Exception {
        serve("custom", "false");
        FrontActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.custom_ad_container).getVisibility());
        // Three promo apps in the data file; the one linking to this app is left out.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.promo_list)).getAdapter().getItemCount());
        String title = ((TextView) home.findViewById(R.id.promo_title)).getText().toString();
        // Either title is accepted, because which promo app is shown is not fixed.
        assertTrue(title, title.equals("Car Photo Editor") || title.equals("Garden Frames"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.promo_list_section).getVisibility());
    }

    @Test
    public void googleShowsFallbackWhenNoAdLoads() throws Exception {
        serve("google", "true");
        FrontActivity home = openHome();
        assertEquals(View.GONE, home.findViewById(R.id.custom_ad_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_ads_view).getVisibility());
    }

    @Test
    public void otherAdNameHidesAdViews() throws Exception {
        serve("none", "false");
        FrontActivity home = openHome();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ad_section).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_ads_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_ads_view_2).getVisibility());
    }

    @Test
    public void stoppedServerOffersRetryThatWorksOnceItIsBack() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No server is running, so no start is expected, only the dialog.
        assertEquals(null, waitForNext(splash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.dialog_exit));
        // The server starts before Retry so the second attempt can reach it.
        serve("custom", "false");
        dialog.findViewById(R.id.dialog_retry).performClick();
        Intent next = waitForNext(splash);
        assertEquals(FrontActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cachedSettingsGoHomeWithoutAskingTheServerAgain() throws Exception {
        serve("custom", "false");
        openHome();
        // The second openHome still reaches home with the server gone, using the settings kept
        // from the first call; they are only cleared in forgetSettings.
        server.stop();
        server = null;
        openHome();
    }

    @Test
    public void noNetworkGoesHomeWithAdsOff() throws Exception {
        // Built without setup, so the lifecycle does not run and the only start comes from the
        // failure callback.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // onFailure is called directly with an UnknownHostException to stand for no network; the
        // app is expected to go home with the ad network set to "none".
        new AppsCallback(splash).onFailure(null, new UnknownHostException(
                "Unable to resolve host \"example.org\": No address associated with hostname"));
        assertEquals(FrontActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("none", AppConfig.adNetwork);
    }
}
