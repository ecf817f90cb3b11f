package ads;

import android.content.Context;

import com.calvidor.bike.photo.editor.R;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the config server (AppsApi). Its base URL is the string resource
 * config_server_url. Callbacks run on the main thread, as Retrofit does on a device.
 */
public class AdsService {

    public static AdsService instance;
    /** Set by the first screen that creates the service (see SplashActivity). */
    public static Context context;

    public final Retrofit retrofit;

    public AdsService() {
        Handler main = new Handler(Looper.getMainLooper());
        Executor mainThread = main::post;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.config_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread)
                .build();
    }
}
