/*
 * Stand-in for the REST client's call: a GET through the JDK whose JSON body Gson parses into the
 * call's type. The answer comes back on the main thread.
 */
package ec;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class b_2<T> {
    private final String url;
    private final Type type;

    b_2(String url, Type type) {
        this.url = url;
        this.type = type;
    }

    /** Runs the call off the main thread; a non-2xx answer comes back with a null body. */
    public void h0(d_2<T> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    T body = code / 100 != 2 ? null : new Gson().<T>fromJson(
                            new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), type);
                    mainHandler.post(() -> callback.a(this, new u_2<>(body)));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> callback.b(this, e));
            }
        }).start();
    }
}
