/*
 * Shows a finished withdrawal in a centre popup. onCreate fills in the amount and the account line
 * from the result. Every dismissal, whether by the close text or otherwise, reaches onClose
 * through onDismiss.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** The withdrawal's success: the money and the account it went to; closing runs onClose. */
@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(activity: Activity, private val result: WithdrawResult, private val onClose: () -> Unit) :
    CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_tx_success

    override fun onCreate() {
        findViewById<TextView>(R.id.txMoneyTv).text = "${result.money}元"
        // Pay type 2 reads as Alipay; any other value reads as WeChat.
        findViewById<TextView>(R.id.txAccountTv).text = if (result.payType == 2) "已提现到支付宝" else "已提现到微信"
        findViewById<TextView>(R.id.txCloseTv).setOnClickListener { dismiss() }
    }

    override fun onDismiss() = onClose()
}
