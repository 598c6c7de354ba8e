/*
 * Confirms a withdrawal with the amount, the target account and the texts passed in; its button
 * closes the dialog and runs onAction.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog

/** The withdraw went through: the amount, the account it goes to and the arrival texts. */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    activity: Activity,
    private val money: String,
    private val title: String,
    private val content: String,
    private val withdrawType: Int,
    private val onAction: () -> Unit
) : AnswerCommonDialog(activity) {

    override fun initView() {
        super.initView()
        // withdrawType 2 names Alipay; every other value, not just 1, names WeChat.
        val account = if (withdrawType == 2) "支付宝" else "微信"
        setTexts(title, "¥$money 提现到$account\n$content", "继续答题赚钱")
        primaryView.setOnClickListener {
            dismiss()
            onAction()
        }
    }
}
