/*
 * Every instance opens the same private spay_sdk preferences file, so all instances share one set
 * of values.
 */
package spay.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept by key in the SDK's own SharedPreferences.
 */
public final class KeyValueStorage {

    public final SharedPreferences preferences;

    public KeyValueStorage(Context context) {
        this.preferences = context.getSharedPreferences("spay_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a getString right after this
        // call already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
