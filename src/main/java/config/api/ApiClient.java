/*
 * Builds a new Retrofit client on every call and reads the property at that moment, so a changed
 * value applies to the next getApi call. Retrofit requires the base URL to end in a slash, which
 * both the default and the tests' values do.
 */
package config.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The config server's API. Its base URL is the system property xi.config.url, by default this
 * machine. Answers come back on the main thread.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "xi.config.url";

    public static ConfigApi getApi() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8000/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ConfigApi.class);
    }
}
