// Stand-in for the Pangle content SDK's colour helper (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp.utils;

import android.graphics.Color;

public final class ColorStrings {
    private ColorStrings() {
    }

    /** value when it is a colour Android can parse, else fallback. */
    public static String orDefault(String value, String fallback) {
        try {
            Color.parseColor(value);
            return value;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
