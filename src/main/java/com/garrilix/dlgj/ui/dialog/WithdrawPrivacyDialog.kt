/*
 * Shows a centered confirm popup with cancel and confirm buttons; confirm calls
 * confirmCallback(true) and then dismisses, while cancel only dismisses, so the callback is never
 * given false.
 */
package com.garrilix.dlgj.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.dlgj.R
import com.lxj.xpopup.core.CenterPopupView

//隐私弹窗
class WithdrawPrivacyDialog(
    context: Context,
    private val confirmCallback: (Boolean) -> Unit
) : CenterPopupView(context) {


    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // The callback runs before dismiss, while the popup is still showing.
        confirmCallback(true)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener(this::onCancelClick)
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener(this::onConfirmClick)
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }
}
