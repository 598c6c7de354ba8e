/*
 * Builds the sign-in dialog from the day list it is given, adding one text row per day to the
 * common body; the sign-in result is left to the view model's observers.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** 每日签到: the 7 days' money, signed days marked; the button signs in for today. */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val daily: List<AnswerSignInBean.Result.Daily_gold>?
) : AnswerCommonDialog(activity) {

    override fun initView() {
        super.initView()
        setTexts("每日签到", "连续签到7天，天天领现金", "立即签到")
        // A null list adds no rows, leaving only the title, text and button.
        daily?.forEach { day ->
            bodyView.addView(TextView(context).apply {
                // is_signed is checked first, so a signed today reads 已签到. is_today must be
                // exactly true; null counts as false.
                val mark = if (day.is_signed == 1) "已签到" else if (day.is_today == true) "今天" else ""
                text = "第${day.day}天  ${day.gold}元  $mark"
            })
        }
        // The button does not close the dialog; what follows depends on whoever observes
        // signInResultLiveData.
        primaryView.setOnClickListener { viewModel.signIn() }
    }
}
