/*
 * Runs a two-step withdrawal from one dialog button. The first request returns the balance info,
 * and its money goes straight into the withdraw request with pay type "2". That second request's
 * WithdrawResult is handed to onWithdrawn.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.home.model.WithdrawModel
import unnamed.ResultCallback
import unnamed.UserManager

/**
 * The RTA target's withdraw offer: withdrawing takes the whole balance to Alipay and hands on the
 * result; closing, or a failure, runs onClose.
 */
object TargetWithdrawDialog {
    fun show(activity: Activity, onWithdrawn: (WithdrawResult) -> Unit, onClose: () -> Unit) {
        // lateinit lets the callback refer to the model it is being passed to.
        lateinit var model: WithdrawModel
        model = WithdrawModel(object : ResultCallback<Any?> {
            override fun onSuccess(t: Any?, code: Int) {
                when (t) {
                    is HomeWithdrawMoneyInfo -> model.requestWithdraw(UserManager.getInstance().userId, t.money.toString(), "2")
                    is WithdrawResult -> onWithdrawn(t)
                }
            }

            // A failure at either step toasts its message and ends the offer through onClose.
            override fun onFailure(msg: String, code: Int) {
                ToastUtils.show(msg)
                onClose()
            }
        })
        AlertDialog.Builder(activity).setTitle("恭喜获得提现机会").setMessage("余额可立即提现到支付宝")
            .setPositiveButton("立即提现") { _, _ -> model.request() }
            .setNegativeButton("关闭") { _, _ -> onClose() }
            .show()
    }
}
