package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.utils.ToastUtils

object ToastHelper {
    /** [long] picks the long duration, [center] shows the toast in the middle of the screen. */
    @JvmStatic
    fun show(message: String?, long: Boolean, center: Boolean) =
        ToastUtils.show(message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, center)
}
