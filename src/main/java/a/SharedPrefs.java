/*
 * Wraps the private preferences file named "ads". Booleans and longs are read with defaults and
 * written one value at a time through apply, which returns before the data reaches disk.
 */
package a;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad settings: whether ads are off and until when. */
public class SharedPrefs {
    private final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    /** False when absent. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once, so a read right after the write already sees
        // the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
