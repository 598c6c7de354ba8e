// Stand-in for the Pangle content SDK's screen helpers (com.bytedance.sdk.dp): dp to px, screen width.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class ud89 {
    private ud89() {
    }

    public static int ඒ(float dp) {
        return Math.round(dp * InnerManager.getContext().getResources().getDisplayMetrics().density);
    }

    public static int ᒑ(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
