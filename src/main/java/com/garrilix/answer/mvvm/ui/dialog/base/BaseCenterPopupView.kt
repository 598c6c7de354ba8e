package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/** Center popup whose views are set up once, in [initView], when it is first created. */
open class BaseCenterPopupView(context: Context?) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    open fun initView() {}
}
