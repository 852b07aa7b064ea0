/*
 * Declares Retrofit GET calls for three JSON files; each request runs only once its returned Call
 * is executed or enqueued.
 */
package config.api;

import config.AppConfig;
import config.ClassConfig;
import config.XiConfig;

import retrofit2.Call;
import retrofit2.http.GET;

/** Endpoints serving the JSON configuration files. */
public interface ConfigApi {
    /**
     * The relative path has no leading slash, so Retrofit resolves it against the base URL's path.
     */
    @GET("xiapp.json")
    Call<AppConfig> getAppConfig();

    @GET("xiclasses.json")
    Call<ClassConfig> getClassConfigs();

    @GET("xi.json")
    Call<XiConfig> getXiConfig();
}
