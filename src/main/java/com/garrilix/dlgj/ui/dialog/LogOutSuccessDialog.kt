/*
 * Shows the account-cancellation success notice as a separate XPopup confirm popup built from
 * dialog_log_out_success, which back press and outside touch cannot close.
 */
package com.garrilix.dlgj.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.dlgj.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销弹窗
 */
@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {


    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("注销成功","","","",
                { confirm() }, null, true, R.layout.dialog_log_out_success)
            .show()
    }

    /**
     * Calls dismiss on this view and then runs confirmCallback.
     */
    private fun confirm() {
        dismiss()
        confirmCallback.invoke()
    }
}
