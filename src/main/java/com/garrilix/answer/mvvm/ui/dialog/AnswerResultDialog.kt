/*
 * Shows the challenge result in the common frame and reports the user's choice to the caller as an
 * event number.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog
import com.garrilix.common.bean.qcjb.AnswerQYResultBean

/**
 * The challenge's result. Type 0: the reward is waiting to be withdrawn (event 1 withdraws); type
 * 1: the challenge failed. Event 0 signs up again.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val type: Int,
    private val qyResult: AnswerQYResultBean.Result?,
    private val onEvent: (Int) -> Unit,
    private val onDismissed: () -> Unit
) : AnswerCommonDialog(activity) {

    override fun initView() {
        super.initView()
        // Any type other than 0 is shown as a failure.
        if (type == 0) {
            // Missing data reads as 0 levels and 0 yuan rather than null.
            setTexts("闯关成功", "闯过${qyResult?.cgNum ?: 0}关，奖励${qyResult?.money ?: "0"}元待提现", "立即提现", "再次报名")
            // Each button dismisses and then reports, so onDismissed also runs after a button
            // choice, not only after the close link.
            primaryView.setOnClickListener { dismiss(); onEvent(1) }
            secondaryView.setOnClickListener { dismiss(); onEvent(0) }
        } else {
            setTexts("闯关失败", "本次闯过${qyResult?.cgNum ?: 0}关，未达到奖励", "再次报名")
            primaryView.setOnClickListener { dismiss(); onEvent(0) }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs however the dialog closes, so the caller's cleanup does not depend on which control
        // was used.
        onDismissed()
    }
}
