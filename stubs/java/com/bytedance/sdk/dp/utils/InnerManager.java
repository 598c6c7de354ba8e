// Stand-in for the Pangle content SDK's context holder (com.bytedance.sdk.dp): the app's context.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import com.garrilix.common.app.AppConfig;

public final class InnerManager {
    private InnerManager() {
    }

    public static Context getContext() {
        return AppConfig.mApp;
    }
}
