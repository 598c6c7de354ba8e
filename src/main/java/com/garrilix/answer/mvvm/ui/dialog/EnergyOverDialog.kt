package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.answer.mvvm.ui.dialog.base.AnswerCommonDialog

/** 能量不足: the button takes the free energy; the caller closes the dialog on the result. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(activity: Activity, private val onTake: () -> Unit) : AnswerCommonDialog(activity) {
    override fun initView() {
        super.initView()
        setTexts("能量不足", "能量已用完，领取免费能量继续闯关", "免费领能量")
        primaryView.setOnClickListener { onTake() }
    }
}
