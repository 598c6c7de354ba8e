// Stand-in for the Pangle content SDK's logger (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp.utils;

import android.util.Log;

public final class LG {
    private LG() {
    }

    public static void d(String message) {
        Log.d("DPSdk", message);
    }
}
