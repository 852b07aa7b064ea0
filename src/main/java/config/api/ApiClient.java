package config.api;

import ec.ApiFactory;

/** The config server's API. Its base URL is the system property xi.config.url, by default this machine. */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "xi.config.url";

    public static ConfigApi getApi() {
        return ApiFactory.create(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8000/"), ConfigApi.class);
    }
}
