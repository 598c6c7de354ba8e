package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.lxj.xpopup.XPopup

/** Shows a withdrawal's success (payType as given; mode is the caller's page); closing runs onClose. */
object NewWithdrawSuccessDialog {
    fun show(activity: Activity, result: WithdrawResult, payType: Int, mode: Int, onClose: () -> Unit) {
        result.payType = payType
        XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(KNewTxSuccessDialog(activity, result, onClose)).show()
    }
}
