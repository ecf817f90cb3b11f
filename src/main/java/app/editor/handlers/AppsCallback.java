/*
 * Handles the result of the apps-list request started from the splash screen. A failure whose
 * message mentions an unresolvable hostname sets the ad network to "none" and goes straight to the
 * front screen. Any other failure shows a non-cancelable dialog whose two buttons are handled by
 * RetryClickListener. A 200 response is stored in AppConfig, copied into SplashActivity.adItems,
 * and its ad settings are copied into static AppConfig fields. For the "google" network, the ad
 * SDK is started and an interstitial is requested only on the first such response. Navigation then
 * runs later through DelayedNavigationTask, with the delay chosen by the start flag.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Window;

import app.adcore.AdExecutors;
import app.adcore.AdapterCreator;
import app.adcore.FlagKey;
import app.adcore.Flags;
import app.adcore.InitSwitches;
import app.media.Logger;
import app.adrequest.AdRequestSpec;
import app.ads.AppInfo;
import app.ads.InterstitialLoadListener;
import app.adsinit.AdsClient;
import app.adsinit.AdsInitializer;
import app.adsinit.AdsSettings;
import app.adsinit.InitStatusListener;
import app.adsinit.InitTask;
import config.AppConfig;
import app.dispatch.MultiCallbackHolder;
import app.interstitial.InterstitialLoader;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;
import com.calvidor.bike.photo.editor.OnlineData.ModelData.AppsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that handles API response or failure and decides
 * whether to initialize ads and navigate to the next screen.
 */
public final class AppsCallback implements Callback {

    /**
     * Splash activity whose dialog field, static item list and lifecycle this callback drives; it
     * must still be alive when the callback fires.
     */
    public final SplashActivity splash;

    public AppsCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        String message = throwable.getMessage();
        // Only a DNS-style failure counts as being offline. A null message, such as a timeout
        // without text, falls to the retry dialog instead.
        if (message != null && message.contains("No address associated with hostname")) {
            // No ad ids are copied and no ad setup happens on this path.
            AppConfig.adNetwork = "none";
            splash.startActivity(new Intent(splash, FrontActivity.class));
            splash.finish();
            // Called after startActivity and finish so that the fade animations replace the
            // default transition for this switch.
            splash.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // Kept on the splash activity so that RetryClickListener can later dismiss the same
            // dialog.
            splash.dialog = new Dialog(splash, 2131886835);
            splash.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // ColorDrawable(0) is a fully transparent color, so only the dialog's own layout is
            // drawn.
            splash.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back and outside taps are ignored, so the user has to press one of the two buttons
            // wired below.
            splash.dialog.setCancelable(false);
            splash.dialog.setContentView(2131492936);
            // Action 0 retries after a connectivity check, and action 1 closes the splash.
            splash.dialog.findViewById(2131296429).setOnClickListener(new RetryClickListener(splash, 0));
            splash.dialog.findViewById(2131296425).setOnClickListener(new RetryClickListener(splash, 1));
            splash.dialog.show();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only an exact 200 is treated as success. Any other code, even another 2xx, takes the
        // else branch and leaves AppConfig untouched.
        if (response.code() == 200) {

            AppConfig.instance().data = (AppsResponse) response.body();
            // Cleared before refilling so that a second successful response, for example after a
            // retry, does not duplicate entries.
            SplashActivity.adItems.clear();

            AppsResponse.App adItem;
            for (int i = 0; i < ((AppsResponse) response.body()).data.size(); i++) {

                adItem = ((AppsResponse) response.body()).data.get(i);
                AppInfo info = new AppInfo();
                info.appName = adItem.name;
                info.appIcon = adItem.icon;
                info.appBanner = adItem.banner;
                info.appUrl = adItem.link;
                info.appDescription = adItem.sort_description;

                // An entry whose link contains this app's package name is dropped, so the app
                // never lists itself. Every other entry is kept in server order.
                if (!adItem.link.contains(splash.getPackageName())) {
                    SplashActivity.adItems.add(info);
                }
            }

            // The network name and the three flags are read back from the response just stored in
            // AppConfig.
            AppConfig.adNetwork = ((AppsResponse) AppConfig.instance().data).adname;
            AppConfig.firstFlag = ((AppsResponse) AppConfig.instance().data).isfirst;
            AppConfig.startFlag = ((AppsResponse) AppConfig.instance().data).isstart;
            AppConfig.serviceFlag = ((AppsResponse) AppConfig.instance().data).isservice;

            // The match ignores case, so "Google" also qualifies. Ad unit ids are copied only in
            // this branch.
            if (AppConfig.adNetwork.equalsIgnoreCase("google")) {

                AppConfig.appOpenId = ((AppsResponse) AppConfig.instance().data).appopen;
                AppConfig.bannerId = ((AppsResponse) AppConfig.instance().data).banner;
                AppConfig.nativeId = ((AppsResponse) AppConfig.instance().data).native_;
                AppConfig.interstitialId = ((AppsResponse) AppConfig.instance().data).interstitial;

                // The static flag is set at the end of this block, so a later response does not
                // start the SDK or request an interstitial again.
                if (!AppConfig.initialized) {

                    SplashActivity initContext = splash;
                    EmptyPlaceholder placeholder = new EmptyPlaceholder();
                    AdsInitializer initializer = AdsInitializer.getInstance();
                    Object lock = initializer.lock;
                    // Every break out of this labeled block skips the start-up steps but still
                    // falls through to the interstitial request below.
                    register: {
                        synchronized (lock) {
                            // Already starting: only queue the listener
                            if (initializer.initializing) {
                                ((ArrayList) initializer.listeners).add(placeholder);
                                // Another caller is already initializing, so the placeholder is
                                // only added to the shared listener list.
                                break register;
                            }
                            // Initialization has already finished, so reportInitialized is called
                            // instead of starting again.
                            if (initializer.initialized) {
                                initializer.reportInitialized();
                                break register;
                            }
                            // This flag is set while the lock is held, so a concurrent caller sees
                            // it and takes the queue-only path above.
                            initializer.initializing = true;
                            ((ArrayList) initializer.listeners).add(placeholder);
                        }
                        if (initContext == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        // Client setup runs under the settings lock. A RemoteException from it is
                        // logged at level 5, and start-up continues regardless.
                        synchronized (initializer.settingsLock) {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                initializer.ensureClient(initContext);
                                ((AdsClient) initializer.client).setInitListener(new InitStatusListener(initializer, 0));
                                ((AdsClient) initializer.client).setAdapterCreator(new AdapterCreator());
                            } catch (RemoteException e) {
                                Logger.log(5);
                            }
                            // Flags are loaded from the context before the switches and flags
                            // below are read.
                            Flags.init(initContext);
                            start: {
                                // The thread is chosen here. If both backgroundInit and the
                                // initOnBackgroundThread flag are set, InitTask mode 0 runs on the
                                // background executor. If deferredInit and the same flag are set,
                                // mode 1 runs on the fallback executor. Otherwise
                                // startInitialization runs synchronously on the calling thread.
                                if ((Boolean) InitSwitches.backgroundInit.get()) {
                                    FlagKey key = Flags.initOnBackgroundThread;
                                    if ((Boolean) AdsSettings.instance.flags.get(key)) {
                                        Logger.debug("Initializing on bg thread");
                                        AdExecutors.backgroundExecutor.execute(new InitTask(initializer, initContext, placeholder, 0));
                                        break start;
                                    }
                                }
                                if ((Boolean) InitSwitches.deferredInit.get()) {
                                    FlagKey key = Flags.initOnBackgroundThread;
                                    if ((Boolean) AdsSettings.instance.flags.get(key)) {
                                        AdExecutors.fallbackExecutor.execute(new InitTask(initializer, initContext, placeholder, 1));
                                    } else {
                                        Logger.debug("Initializing on calling thread");
                                        initializer.startInitialization(initContext);
                                    }
                                } else {
                                    Logger.debug("Initializing on calling thread");
                                    initializer.startInitialization(initContext);
                                }
                            }
                        }
                    }

                    AppConfig config = AppConfig.instance();
                    SplashActivity activity = splash;

                    // The interstitial request is made right after start-up is triggered or
                    // queued; it does not wait for start-up to finish.
                    AdRequestSpec request = new AdRequestSpec(new MultiCallbackHolder(19));
                    InterstitialLoader.load(activity, AppConfig.interstitialId,
                            request, new InterstitialLoadListener(config));

                    // Set only after the load has been requested. The non-google path never sets
                    // it.
                    AppConfig.initialized = true;
                }

            }

            // Only "true" in any letter case waits 3500 ms; any other value waits 1500 ms. Both
            // tasks are posted to the main looper.
            if (AppConfig.startFlag.equalsIgnoreCase("true")) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DelayedNavigationTask(this, 0),
                        3500L
                );
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DelayedNavigationTask(this, 1),
                        1500L
                );
            }

        } else {
            // A non-200 reply opens the front screen at once, without the fade transition used on
            // the offline path.
            Intent intent = new Intent(splash, FrontActivity.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
