// Stand-in for the Pangle content SDK's preference store (com.bytedance.sdk.dp): its own
// SharedPreferences file.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {
    private final SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefStore getDefault() {
        return new PrefStore(InnerManager.getContext().getSharedPreferences("ttdp_default", Context.MODE_PRIVATE));
    }

    public int getInt(String key, int fallback) {
        return preferences.getInt(key, fallback);
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
