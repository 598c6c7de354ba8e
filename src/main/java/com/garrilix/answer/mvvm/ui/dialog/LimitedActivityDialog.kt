package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog

/**
 * 限时活动: the offer to sign up for the 1000-yuan challenge. The button calls onPrimary, the link
 * onRules; the user's closing, by the close link or after the button, calls onClose.
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(activity: Activity, private val listener: Listener) : AnswerCommonDialog(activity) {

    interface Listener {
        fun onPrimary()

        fun onRules()

        fun onClose()
    }

    override fun initView() {
        super.initView()
        setTexts("限时活动", "报名闯关，闯过1000关最高可得1000元", "立即报名", "活动规则")
        primaryView.setOnClickListener {
            listener.onPrimary()
            onCloseClick()
        }
        secondaryView.setOnClickListener { listener.onRules() }
    }

    override fun onCloseClick() {
        dismiss()
        listener.onClose()
    }
}
