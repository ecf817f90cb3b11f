package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the image-search service. Its address is a setting: the string resource
 * search_server_url (http://127.0.0.1:8766/, the stand-in server of stubs/ on this machine), which
 * the search screen hands over. Answers are delivered on the main thread.
 */
public final class Fabric {
    public static String baseUrl;

    private Fabric() {
    }

    public static SearchApi getSearchApi() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(SearchApi.class);
    }
}
