package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Binds the user's Alipay account, once the user agrees to the prompt, through Alipay's authorization. */
class WalletPresenter(private val activity: Activity, private val callback: AccountCallback) : PayBindCallback {

    fun showBindPrompt() {
        AlertDialog.Builder(activity).setTitle("绑定支付宝").setMessage("提现到支付宝需要先绑定支付宝账号")
            .setPositiveButton("去绑定") { _, _ -> PayHelper(activity, this).bindAlipay() }
            .setNegativeButton("取消") { _, _ -> callback.onAliBindFailed("取消绑定") }
            .show()
    }

    override fun onBindAlipaySuccess() = callback.onAliBound()

    override fun onBindAlipayFailed(error: String?) = callback.onAliBindFailed(error)
}
