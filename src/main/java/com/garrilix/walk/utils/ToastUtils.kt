/*
 * Shows a message as a short toast through the common ToastUtils, using the caller's context.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.widget.Toast
import com.garrilix.common.utils.ToastUtils as CommonToastUtils

object ToastUtils {
    fun showToast(context: Context, message: String?) =
        CommonToastUtils.show(message, Toast.LENGTH_SHORT, false, context)
}
