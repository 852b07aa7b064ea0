/*
 * Keeps cached config in one preferences file whose name the caller passes. Every setter goes
 * through write, which stores a string and applies at once. Lists are turned into JSON first, and
 * read parses them back against a stored TypeToken type. isSwitchDue parses the last switch time,
 * so setLastSwitchTime must have run before it is asked.
 */
package e;

import android.content.Context;
import android.content.SharedPreferences;

import config.FeaturedApp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Cached config: the lists are stored as JSON and read back as null when absent. The featured
 * slot and the last switch time are strings.
 */
public class AppPrefs {
    private static final String FEATURED_APPS = "featuredApps", APP_LINKS = "appLinks", CLASS_CONFIGS = "classConfigs";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long SWITCH_INTERVAL = 24 * 60 * 60 * 1000L;
    /**
     * Anonymous TypeToken subclasses keep the generic element type, so Gson builds FeaturedApp
     * objects instead of maps.
     */
    private static final Type APP_LIST = new TypeToken<List<FeaturedApp>>() { }.getType();
    private static final Type STRING_LIST = new TypeToken<List<String>>() { }.getType();
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public List<FeaturedApp> getFeaturedApps() {
        return read(FEATURED_APPS, APP_LIST);
    }

    public void setFeaturedApps(List<FeaturedApp> apps) {
        write(FEATURED_APPS, gson.toJson(apps));
    }

    public List<FeaturedApp> getAppLinks() {
        return read(APP_LINKS, APP_LIST);
    }

    public void setAppLinks(List<FeaturedApp> links) {
        write(APP_LINKS, gson.toJson(links));
    }

    public List<String> getClassConfigs() {
        return read(CLASS_CONFIGS, STRING_LIST);
    }

    public void setClassConfigs(List<String> configs) {
        write(CLASS_CONFIGS, gson.toJson(configs));
    }

    public String getFeaturedSlot() {
        return preferences.getString("featuredSlot", null);
    }

    public void setFeaturedSlot(String slot) {
        write("featuredSlot", slot);
    }

    public String getLastSwitchTime() {
        return preferences.getString("lastSwitchTime", null);
    }

    public void setLastSwitchTime(String time) {
        write("lastSwitchTime", time);
    }

    /** True once a day has passed since the last switch time. */
    public boolean isSwitchDue() {
        // A time 25 hours back gives a difference of 90,000,000 ms, which is at least a day, so
        // the result is true. A time 23 hours back gives 82,800,000 ms, so the result is false.
        return System.currentTimeMillis() - Long.parseLong(getLastSwitchTime()) >= SWITCH_INTERVAL;
    }

    /** Removes the cached lists; the slot and the switch time stay. */
    public void clear() {
        preferences.edit().remove(FEATURED_APPS).remove(APP_LINKS).remove(CLASS_CONFIGS).apply();
    }

    private <T> T read(String key, Type type) {
        String json = preferences.getString(key, null);
        // A missing key gives null, while an empty list was stored as "[]" and reads back as an
        // empty list, so never-stored and stored-empty stay distinct.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
