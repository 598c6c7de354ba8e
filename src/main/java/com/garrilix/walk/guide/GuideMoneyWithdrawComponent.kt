package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.garrilix.walk.R

/** The forced-withdraw guide's hint with its pointing finger; getView() is the view once shown. */
class GuideMoneyWithdrawComponent : GuideHint("") {
    private var view: View? = null

    fun getView(): View? = view

    override fun getView(inflater: LayoutInflater): View =
        inflater.inflate(R.layout.guide_money_withdraw, null).also { view = it }
}
