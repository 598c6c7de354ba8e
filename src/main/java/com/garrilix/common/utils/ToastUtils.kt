package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.garrilix.common.app.AppConfig

object ToastUtils {
    /** Shows [message]; by default short, at the usual place, on the application context. */
    @JvmStatic
    @JvmOverloads
    fun show(
        message: CharSequence?,
        duration: Int = Toast.LENGTH_SHORT,
        center: Boolean = false,
        context: Context = AppConfig.mApp
    ) {
        val toast = Toast.makeText(context, message, duration)
        if (center) toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showLong(message: String?) = show(message, Toast.LENGTH_LONG)

    /** Shows [view] as a short toast. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun showCustom(activity: Activity, view: View) {
        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }
}
