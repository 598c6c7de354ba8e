package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A modal spinner with a message, shown while something loads. */
class LoadingDialog(
    activity: Activity,
    message: String,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean
) : Dialog(activity) {
    init {
        setContentView(LinearLayout(activity).apply {
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply { text = message })
        })
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        setCancelable(cancelable)
    }

    /** Dismisses if showing and the window is still attached. */
    fun dismissDialog() {
        if (isShowing && window?.decorView?.isAttachedToWindow == true) dismiss()
    }
}
