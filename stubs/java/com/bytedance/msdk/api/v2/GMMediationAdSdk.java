// Stand-in for the GroMore mediation ad SDK's entry (com.bytedance.msdk), an ad service that is not
// rebuilt: its config "arrives" on the main thread after the first callback is registered.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> CALLBACKS = new ArrayList<>();
    private static boolean configLoaded;

    private GMMediationAdSdk() {
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (!CALLBACKS.contains(callback)) CALLBACKS.add(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback registered : new ArrayList<>(CALLBACKS)) {
                registered.configLoad();
            }
            CALLBACKS.clear();
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }
}
